/*
 * Loads a texture pack once per key, caches it in the activity's shared pack map, and then
 * publishes chosen regions of it into the activity's region maps under new keys. The add methods
 * return this, so calls can be chained straight after construction.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

public final class TexturePackRegions {

	private TexturePack texturePack;
	private YoActivity activity;

	public TexturePackRegions(YoActivity activity, String key, String assetsXmlFilePath) {
		this.activity = activity;
		try {
			this.texturePack = (TexturePack) YoActivity.getTexturePacks(activity).get(key);
			// On a cache miss the pack is parsed from the asset XML and its texture is loaded into
			// the texture manager before the pack is stored under key.
			if(this.texturePack == null)
			{
				this.texturePack = activity.texturePackLoader.loadFromAsset(activity, assetsXmlFilePath);
				YoActivity.engine.getTextureManager().loadTexture(this.texturePack.getTexture()); 
				YoActivity.getTexturePacks(activity).put(key, this.texturePack);
			}
		} catch (TexturePackParseException e) {
			ErrorHandler.log(e);
			e.printStackTrace();
		}
	}
	
	public final TexturePackRegions addRegion(String key, int index) {
	      // index picks a region by its position in the pack's region library, and that region is
	      // stored under key.
	      TexturePackerTextureRegion region = texturePack.getTexturePackTextureRegionLibrary().get(index);
	      YoActivity.getTextureRegions(activity).put(key, region);
	      return this;
	}
	public final TexturePackRegions addTiledRegion(String key, int index, int tileCol, int tileRow) {
		// The tiled region covers the same texture rectangle as the packed region at index.
		TexturePackerTextureRegion region = texturePack.getTexturePackTextureRegionLibrary().get(index);
		TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(texturePack.getTexture(), region.getTexturePositionX(), region.getTexturePositionY(), region.getWidth(), region.getHeight(), 2, 1);
		YoActivity.getTiledTextureRegions(activity).put(key, tiledTextureRegion);
		return this;
	} 

}
