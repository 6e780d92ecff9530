package unnamed;

public final class AdInfo {
   public String imageUrl;
   public String name;
   public Orientation orientation;
   public boolean tablet;
   public long adId;

   public long id;
}
