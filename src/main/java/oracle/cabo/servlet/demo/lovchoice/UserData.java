package oracle.cabo.servlet.demo.lovchoice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * UserData
 * This class contains information for a user.
 * This is information which would be saved in the persistent store.
 * We do not show the persistent store code.
 */
public class UserData
{
  public UserData()
  {
    _vacationSpots = new ArrayList();
    _favoriteVacation = new VacationSpot();
    // At most 8 spots; beyond that, non-seed entries are overwritten in turn.
    _maxLovChoices = 8;
  }

  public List getVacationSpots() { return _vacationSpots; }
  public VacationSpot getFavoriteVacation() { return _favoriteVacation; }
  public void setFavoriteVacation(VacationSpot vacation) { _favoriteVacation = vacation; }
  public void setMaxLovChoices(int maxLovChoices) { _maxLovChoices = maxLovChoices; }
  public int getMaxLovChoices() { return _maxLovChoices; }

  /**
   * Add a place to visit to our list of possible places to visit
   * (choices in the popup menu)
   * If the total number of entries has reached its maximum, then
   * the oldest entry is replaced by the new entry.
   * The oldest entry is never one of
   * the three entries predefined in this app.
   * @param spot the vacation spot to add
   */
  public void addVacationSpot(VacationSpot spot)
  {
    if (_vacationSpots != null && spot != null)
    {
      // Below the limit the spot is appended, even if a spot with its location already exists.
      if (_vacationSpots.size() < getMaxLovChoices())
        _vacationSpots.add(spot);
      else
      {
        // Replace the oldest entry
        _vacationSpots.remove(_oldestIndex);
        // Remove then insert at the same index keeps the order of the other entries; the index
        // then moves on.
        _vacationSpots.add(_oldestIndex++, spot);
        // Wraps back past the 3 seeds, cycling replacement through slots 3..max-1, e.g. 3..7 for
        // max 8.
        if(_oldestIndex >= getMaxLovChoices())
          _oldestIndex = _NUM_SEEDS; //this leaves 3 seeds alone
      }
    }
  }

  /**
   * Find the vacation spot info which has the same location
   * @param location the location we want to find
   * @return the vacaitonspot which has been located.
   */
  public VacationSpot findVacationSpot(String location)
  {
    // A null location never matches.
    if (location == null)
      return null;

    List vacationSpots = getVacationSpots();
    for (Iterator e=vacationSpots.iterator(); e.hasNext(); )
    {
      VacationSpot currentVacation = (VacationSpot)e.next();
      // Exact, case-sensitive match; the first match wins.
      if (location.equals(currentVacation.getLocation()))
      {
        return currentVacation;
      }
    }

    return null;
  }

  private List _vacationSpots;
  private VacationSpot _favoriteVacation;
  private int _maxLovChoices;
  /**
   * Next slot to overwrite once the list is full.
   */
  private int _oldestIndex = _NUM_SEEDS;
  
  private static final int  _NUM_SEEDS = 3; //number of seeds at beginning
                                            //of list of vacaion spots

} //class UserData
