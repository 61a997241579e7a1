/*
 * Tags lines for the EMDServlet reports: each println(String) writes the current prefix, a
 * per-writer row number counted from 0, the delimiter, then the line.
 */
package oracle.jbo.server.emd;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * PrintWriter that prefixes each printed line with a tag and a running line number.
 */
class IASPrintWriter extends PrintWriter {

  private String mStartsWith = "";
  private String delimiter = ",";
  private int index=0;
  private String HEAD_STRING = "head";
  
  public IASPrintWriter(Writer out) {
    super(out); 
  }

  
  public IASPrintWriter(Writer out, boolean autoFlush){
       
       super(out, autoFlush);
  }
  

 public IASPrintWriter(OutputStream out){

      super(out);
  }

 public IASPrintWriter(OutputStream out, boolean autoFlush){

      super(out, autoFlush);
  }

  
  /**
   * Only this overload is replaced, so other print calls go out untagged. Example: prefix
   * poolLine:, row 0 and line a,b give poolLine:0,a,b.
   */
  public void println(String line){
   // A line starting with head loses everything up to and including its first colon.
   if(line.startsWith(HEAD_STRING)) {
       int inx = line.indexOf(":");
       line = line.substring(inx + 1);
      }
      super.println(mStartsWith+String.valueOf(index)+delimiter+line);
      index++;
  }
  
   public void setDelimiter(String delimiter){ this.delimiter = delimiter; }

  public void setStartsWith(String prefix){ mStartsWith = prefix; }
  
  
}
