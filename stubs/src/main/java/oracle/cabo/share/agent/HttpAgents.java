// Stand-in for oracle.cabo.share.agent.HttpAgents: makes an agent from its type, browser, version and OS codes.
package oracle.cabo.share.agent;

public class HttpAgents
{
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
