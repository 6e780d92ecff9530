package unnamed;

import com.welmelor.lib.YoActivity;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

public final class TexturePackLoader2 {

	private TexturePack texturePack;
	private YoActivity activity;

	/**
	 * Packs are cached by key, so a second loader with the same key reuses the first pack and
	 * ignores its path.
	 */
	public TexturePackLoader2(YoActivity activity, String key, String assetsXmlFilePath) {
		this.activity = activity;
		try {
			this.texturePack = (TexturePack) YoActivity.getTexturePacks(activity).get(key);
			if(this.texturePack == null)
			{
				// The texture is loaded into the engine before caching, so a cached pack always
				// already has its texture loaded.
				this.texturePack = activity.texturePackLoader.loadFromAsset(activity, assetsXmlFilePath);
				YoActivity.engine.getTextureManager().loadTexture(this.texturePack.getTexture()); 
				YoActivity.getTexturePacks(activity).put(key, this.texturePack);
			}
		} catch (TexturePackParseException e) {
			ErrorHandler.log(e);
			e.printStackTrace();
		}
	}
	
	public final TexturePackLoader2 addRegion(String Key, int CurrentIndex) {
	      TexturePackerTextureRegion TextureFile = texturePack.getTexturePackTextureRegionLibrary().get(CurrentIndex);
	      YoActivity.getTextureRegions(activity).put(Key, TextureFile);
	      return this;
	}
	/**
	 * The tile grid is always built as 2 columns by 1 row; tileCol and tileRow are not used.
	 */
	public final TexturePackLoader2 addTiledRegion(String Key, int CurrentIndex, int tileCol, int tileRow) {
		TexturePackerTextureRegion TextureFile = texturePack.getTexturePackTextureRegionLibrary().get(CurrentIndex);
		TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(texturePack.getTexture(), TextureFile.getTexturePositionX(), TextureFile.getTexturePositionY(), TextureFile.getWidth(), TextureFile.getHeight(), 2, 1);
		YoActivity.getTiledTextureRegions(activity).put(Key, tiledTextureRegion);
		return this;
	} 

}
