/*
 * Time helpers: secondsUntil turns a yyyy-MM-dd HH:mm:ss string into seconds from now, and now()
 * writes the current time in the semicolon form.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeUtil
{
  private static TimeUtil instance;

  private TimeUtil()
  {
  }

  public static long secondsUntil(int unused, String time)
  {
    // Colons become semicolons to fit the pattern. A time 90 seconds ahead returns 90, a past time
    // gives a negative value, and text that fails to parse gives 0.
    time = time.replace(":", ";");
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH;mm;ss");
    Calendar now = Calendar.getInstance();
    long seconds = 0L;
    try {
      seconds = (format.parse(time).getTime() - now.getTimeInMillis()) / 1000L;
    } catch (ParseException e) {
    }
    return seconds;
  }

  /**
   * Uses the same semicolon-separated format that secondsUntil reads.
   */
  public static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH;mm;ss").format(Calendar.getInstance().getTime());
  }

  public static TimeUtil getInstance()
  {
    if (instance == null)
      instance = new TimeUtil();
    return instance;
  }
}
