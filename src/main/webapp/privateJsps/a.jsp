<html><head><title>Page a</title></head><body>
<h1>Page a</h1>
<a href="a.uix?event=toggle">Toggle to page b</a>
</body></html>
