// Stand-in for the engine's texture-pack loader.

package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.xmlpull.v1.XmlPullParser;

import unnamed.Texture;
import unnamed.TextureOptions;

/**
 * Stand-in for the engine's texture-pack loader. A pack is a plain XML in the assets:
 * {@code <texture file="atlas.png" width="1024" height="512">} with one
 * {@code <region id="0" x=".." y=".." width=".." height=".."/>} per region of the atlas image.
 */
public class TexturePackLoader {

	private final String assetBasePath;

	/** Touches nothing of the context, so it can run while the activity is built. */
	public TexturePackLoader(final Context pContext, final String pAssetBasePath) {
		this.assetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pContext.getAssets().open(this.assetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			Texture texture = null;
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					// Only checks that the image asset opens; the texture gets the XML's size but
					// no pixels, unlike AndEngine, which loads the image into it.
					pContext.getAssets().open(this.assetBasePath + parser.getAttributeValue(null, "file")).close();
					texture = new Texture(intAttribute(parser, "width"), intAttribute(parser, "height"), TextureOptions.DEFAULT);
				} else if (parser.getName().equals("region")) {
					library.put(intAttribute(parser, "id"), new TexturePackerTextureRegion(texture, intAttribute(parser, "x"), intAttribute(parser, "y"), intAttribute(parser, "width"), intAttribute(parser, "height")));
				}
			}
			if (texture == null) {
				throw new TexturePackParseException("No texture in " + pAssetPath, null);
			}
			return new TexturePack(texture, library);
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final Exception e) {
			throw new TexturePackParseException("Cannot read texture pack " + pAssetPath, e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
