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

  /**
   * Returns the seconds from now until the given "yyyy-MM-dd HH:mm:ss" time, negative if that time
   * has passed. Returns 0 when parsing fails. The int argument is not read.
   */
  public static long parseTime(int paramInt, String paramString)
  {
    // Colons are swapped for semicolons to match the pattern below.
    paramString = paramString.replace(":", ";");
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH;mm;ss");
    Calendar localCalendar = Calendar.getInstance();
    long l = 0L;
    try {
      l = (localSimpleDateFormat.parse(paramString).getTime() - localCalendar.getTimeInMillis()) / 1000L;
    } catch (ParseException localParseException) {
    }
    return l;
  }

  /**
   * Uses the same semicolon-separated format that parseTime reads.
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
