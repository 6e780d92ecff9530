/*
 * Orders the incomplete-data files ascending by the integer "timestamp" in each file's JSON.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

final class TimestampComparator implements Comparator {
    public final int compare(Object o1, Object o2) {
        return compareTimestamps((File) o1, (File) o2);
    }
    
    /**
     * Reads and parses both files on every comparison. Timestamps 5 and 9 give -1. An unreadable
     * file, bad JSON or a missing timestamp makes the pair compare equal (0), so such files keep
     * no fixed place in the order.
     */
    private static int compareTimestamps(File f1, File f2)
    {
      int result;
      try {
        JSONObject json1 = new JSONObject(AppDriverUtil.readFile(f1.getName()));
        JSONObject json2 = new JSONObject(AppDriverUtil.readFile(f2.getName()));
        if (json1.getInt("timestamp") > json2.getInt("timestamp")) {
          result = 1;
        }
        else if (json1.getInt("timestamp") < json2.getInt("timestamp")) {
          result = -1;
        }
        else {
          result = 0;
        }
      } catch (JSONException e) {
        result = 0;
      } catch (NullPointerException e) { result = 0;
      }
      return result;
    }
}
