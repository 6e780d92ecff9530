/*
 * Shows the logo while loadResources opens the "save" storage with an error reporter, loads music,
 * sound effects and texture regions, and registers the YoCash, shop and game scenes with the
 * activity. The scene to show afterwards is passed to LogoScene with a fixed logo time of 1.
 */
package unnamed;

import com.welmelor.goldTree.GoldTreeActivity;
import com.welmelor.lib.YoActivity;

public final class LoadingScene
        extends LogoScene {

    private GoldTreeActivity gameActivity;

    public LoadingScene(final GoldTreeActivity gameActivity, final YoActivity activity, final float logoAppearSeconds,
                        final String sceneToLoad) {
        super(activity, 1f, sceneToLoad);

        // Kept for the loading and registerScene calls, which are made on the game activity.
        this.gameActivity = gameActivity;
    }

    /**
     * Runs on a background thread while the logo shows. It sets up the save storage with its error
     * reporter, loads the music, sounds and texture regions, then registers the scenes.
     */
    @Override
    public final void loadResources() {
        // 初始化save
        // The error reporter is given before loading, so load errors reach it too.
        Preferences save = this.storage.open("save").withKey(this.gameActivity.getPackageSuffix());
        save.setListener(new SaveErrorReporter(this));
        save.load();

        // 載入音樂與音效
        this.gameActivity.loadMusic("MusicBgm", "bgm.ogg");

        this.gameActivity.loadSound("SeClick", "click.ogg");
        this.gameActivity.loadSound("SeCoin", "coin.ogg");
        this.gameActivity.loadSound("SeBuy", "buy.ogg");
        this.gameActivity.loadSound("SeForbid", "forbid.ogg");
        this.gameActivity.loadSound("SeLevelUp", "levelUp.ogg");

        this.gameActivity.loadSound("SeUpgrade", "upgrade.ogg");
        this.gameActivity.loadSound("SeFood", "food.ogg");
        this.gameActivity.loadSound("SeBug", "bug.ogg");
        // Water goes through loadSoundFile with an extra true argument, not through loadSound.
        this.gameActivity.loadSoundFile("SeWater", "water.ogg", true);


        // 載入圖片
        getTexturePack("gameSceneTexture.xml")
                .addRegion("GameBg", 0)
                .addRegion("Window", 3)
                .addRegion("Tree", 1)
                .addRegion("Tree2", 2);

        getTexturePack("gameScene2Texture.xml")
                .addRegion("ExpBar2", 10)
                .addRegion("ExpBar", 9)
                .addRegion("WaterBar2", 27)
                .addRegion("WaterBar", 26)
                .addRegion("WaterBtn", 28)
                .addTiledRegion("Water", 25, 2, 1)
                .addRegion("Tree1", 20)
                .addRegion("Gold", 12)
                .addRegion("Apple", 1)
                .addRegion("Bug", 6)
                .addRegion("Button", 7)
                .addRegion("UpBtn", 21)
                .addRegion("WaterCan", 29)

                .addRegion("Light", 13)
                .addRegion("Black", 5)
                .addRegion("White", 30)
                .addRegion("UpgradeBtn1", 22)
                .addRegion("UpgradeBtn2", 23)
                .addRegion("UpgradeBtn3", 24)
                .addRegion("Price", 16)
                .addRegion("Price2", 17)
                .addRegion("Shop", 18)
                .addRegion("Close", 0)
                .addRegion("Food", 11)
                .addTiledRegion("Audio", 3, 2, 1)
                .addRegion("Edit", 8)
                .addRegion("NumBtn", 15)
                .addRegion("YoWallet", 32)
                .addRegion("YoCash", 31)
                .addRegion("BigRpg", 4)
                .addRegion("MusicBox", 14)
                .addRegion("Soybean", 19)

                .addRegion("AttackTitan2", 2);

        // Registered after all assets are loaded, so each scene is built once its sounds and
        // regions exist.
        this.gameActivity.registerScene("YoCashScene", new YoCashScene(), true);
        this.gameActivity.registerScene("ShopScene", new ShopScene(), true);
        this.gameActivity.registerScene("GameScene", new GameScene(), true);

    }

}
