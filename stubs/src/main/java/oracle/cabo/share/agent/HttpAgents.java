// Stand-in for oracle.cabo.share.agent.HttpAgents: makes an agent from its type, browser, version and OS codes.
package oracle.cabo.share.agent;

public class HttpAgents
{
  /**
   * From the User-Agent header: a PDA (type 2) for Windows CE and Palm, else a desktop (0); IE (2,
   * its version) or Gecko (3, its build date as version); the accepted types are not used here.
   */
  public static Agent getAgent(String userAgent, String accept)
  {
    String ua = (userAgent == null) ? "" : userAgent;
    int type = (ua.contains("Windows CE") || ua.contains("Palm")) ? 2 : 0;
    int application = 0;
    String version = "0";
    int at = ua.indexOf("MSIE ");
    if (at >= 0)
    {
      application = 2;
      version = ua.substring(at + 5).split("[;)]")[0];
    }
    else if ((at = ua.indexOf("Gecko/")) >= 0)
    {
      application = 3;
      version = ua.substring(at + 6).split("[^0-9]")[0];
    }
    int os = ua.contains("Windows") ? 1 : ua.contains("Mac") ? 2 : ua.contains("Linux") ? 3 : 0;
    return getAgent(type, application, version, os);
  }

  public static Agent getAgent(final int type, final int application, final String version,
                               final int os)
  {
    return new Agent()
    {
      public int getAgentType()
      {
        return type;
      }

      public int getAgentApplication()
      {
        return application;
      }

      public String getAgentVersion()
      {
        return version;
      }

      public int getAgentOS()
      {
        return os;
      }

      public Object getCapability(Object key)
      {
        return null;
      }
    };
  }
}
