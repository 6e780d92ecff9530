/*
 * Mutable holder for one ad; the fetch task reads adId and tablet, and the report tasks read id.
 */
package unnamed;

public final class AdInfo {
   public String linkUrl;
   public String packageName;
   public Orientation orientation;
   public boolean tablet;
   public long adId;

   public long id;
}
