// Stand-in for oracle.jdeveloper.html.WebBean: a bean a JSP page initializes, then renders.
package oracle.jdeveloper.html;

import javax.servlet.jsp.PageContext;

public interface WebBean {

    void initialize(PageContext page) throws Exception;

    void render() throws Exception;
}
