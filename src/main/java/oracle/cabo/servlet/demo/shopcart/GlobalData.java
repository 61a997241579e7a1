package oracle.cabo.servlet.demo.shopcart;

import java.util.Date;

/**
 * This is an application scope container for information that is
 * not directly associated with a shopper. It is not thread-safe.
 */
public class GlobalData
{

  /**
   * Every call counts as a hit, so the first call returns 1.
   */
  public int getHits()
    {  return ++_counter; }

  /**
   * @return a Date object that is created on each call
   */
  public Date getCurrentDate()
    {  return new Date(); }

  /*
   * @return a Date object that is initialized when this instance
   * is created.
   */
  public Date getDate()
      {  return _startDate; }

  /**
   * This is the session count kept by UserData, not by this object.
   */
  public int getSessions()
    {  return UserData.getSessionCount(); }

  private int _counter = 0;
  private final Date _startDate = new Date();
}
