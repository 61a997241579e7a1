// Stand-in for oracle.cabo.image.ImageContext: what images are made in.
package oracle.cabo.image;

import oracle.cabo.share.error.ErrorLog;

public interface ImageContext
{
  public ErrorLog getErrorLog();
}
