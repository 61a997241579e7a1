/*
 * Holds one vacation spot's location and two activities, set only by the constructor and read
 * through getters; UserData finds spots by comparing their location.
 */
package oracle.cabo.servlet.demo.lovchoice;

/**
 * Class which contains information on a vacation spot.
 */
public class VacationSpot
{
  /**
   * Leaves all three fields null; a new UserData starts with such a spot as its favorite.
   */
  public VacationSpot()
  {
  }

  public VacationSpot(String location, String activity1, String activity2)
  {
    _location = location;
    _activity1 = activity1;
    _activity2 = activity2;
  }

  public String getLocation() { return _location; }
  public String getActivity1() { return _activity1; }
  public String getActivity2() { return _activity2; }

  private String _location;
  private String _activity1;
  private String _activity2;
}
