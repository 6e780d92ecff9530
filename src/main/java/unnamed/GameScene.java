/*
 * Runs the main play screen of a tree-growing idle game: onCreateScene builds the popup windows,
 * the tree stages, a 5×5 grid of invisible cells on the tree, the watering can and the status
 * bars, then restores saved items and credits time spent away. Touching the can sets the watering
 * flag that waterTree checks; each step spends water and either adds experience or raises growth,
 * which moves unlockLevel through the tree stages. spawnRandomItem and spawnItem place gold, apple
 * and bug items into the cells through addItem, and touches or device tilts collect them into
 * gameData. The items list, gameData and the "save" preferences are shared by all of these paths.
 * saveItemCounts writes the per-type tallies and the "oldT" timestamp that onCreateScene and
 * onResume read back to credit offline time, and onPause saves those counts before persisting.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welmelor.goldTree.R;

import java.util.ArrayList;

/**
 * 遊戲畫面
 */
public final class GameScene extends BaseScene implements SceneTouchListener,
        AccelerometerListener {

    /**
     * Shared singleton assigned in onCreateScene; the methods that read or change counts all go
     * through it, so they need onCreateScene to have run first.
     */
    GameData gameData;
    /*ui*/
    Sprite treeSprite;//大樹
    private Sprite waterCanSprite;//水壺
    private Sprite waterBarSprite;//水量
	Sprite expBarSprite;//經驗條
	Sprite lightSprite;//光
    private Sprite touchArea;//觸屏區

    /*關卡升級*/
	Sprite tree1Sprite;//種子1
    Sprite tree2Sprite;//種子2
	
	/*控制項*/
    WaterEmitter waterSprite;//水
    Sprite waterBarFill;//水量
	private Sprite expBarFill;//升級值
    private SpriteButton shopButton;//商店
	private TiledButton audioButton;
	SpriteButton foodButton;//餵食
	private SpriteButton upgradeButton1;//速度升級
    private SpriteButton upgradeButton2;//產量升級
    private SpriteButton upgradeButton3;//容量升級
	private SpriteButton versionNoButton;//否
	
    /*文字Label*/
    private TextLabel waterLabel;
    TextLabel skill1LevelLabel;//速度升級等級
    TextLabel skill2LevelLabel;//產量升級等級
    TextLabel skill3LevelLabel;//容量升級等級
    private TextLabel pointLabel;//剩餘技能點數
    TextLabel skill1PriceLabel;//速度升級費用
    TextLabel skill2PriceLabel;//產量升級費用
    TextLabel skill3PriceLabel;//容量升級費用
    private TextLabel goldLabel;//金幣
	private TextLabel appleLabel;//蘋果
    private TextLabel hiddenLabel;//蟲
	private TextLabel versionText;//版本錯誤訊息
	
	/**
     * 物件生成範圍
     */
    private int spawnMinX = -30;
    /**
     * spawnMinX and spawnMaxX bound a new item's x and spawnMaxY bounds its y, in the coordinates
     * of the cell the item is attached to.
     */
    private int spawnMaxX = 60;
    private int spawnMinY = 0;
    private int spawnMaxY = 60;

    /**
     * Items on the tree that have not been collected yet, in spawn order. collectItem scans it
     * from the front and saveItemCounts tallies it by type. Its size, plus the hidden counter, is
     * what the spawn limits check.
     */
    ArrayList<AnimatedSprite> items = new ArrayList<AnimatedSprite>();
    /**
     * True only between a touch-down on the can and the next touch-up; waterTree does nothing
     * while it is false.
     */
    boolean watering = false;

    /**
     * Index into cellSprites of the cell that receives the next item; addItem advances it, skips
     * 17 and 22, and wraps to 0 after 24.
     */
    private int nextCellIndex = 0;
    /**
     * Counts collect attempts; collectItem acts only on every third call and resets this to 0 when
     * it does.
     */
    private int dropCounter = 0;
    /**
     * 區塊的消耗 x  y 順序
     */
    private Sprite[] cellSprites = new Sprite[25];
    TimeUtil clock = TimeUtil.getInstance();
    /**
     * Preference store named "save"; it holds the saved item counts, the hidden count and the
     * "oldT" and "oldF" time strings.
     */
    Preferences saveData = PreferenceBuilderFactory.getInstance().find("save");

    /**
     * Set in onEnter and cleared in onExit; onAcceleration ignores events while it is false.
     */
    private boolean tiltEnabled = false;
    /**
     * Remember which way the device last swung past the 7.0 threshold, on x/y and on z, so each
     * swing counts once in each direction.
     */
    private boolean tiltedXY = false;
    private boolean tiltedZ = false;

    /**
     * 技能升級
     */
    void onUpgradePurchased(int skillLevel, int price, TextLabel levelLabel,
                      TextLabel priceLabel) {
        playSound("SeUpgrade");
        //扣點數
        // Each upgrade costs one skill point. The amount of gold is not changed here.
        gameData.skillPoints.addAmount(-1);
        // The points counter is clamped: if the value read back after spending is 99 or more,
        // reset is called with 99 before the value is stored under "sp".
        if (gameData.skillPoints.difference().intValue() >= 99) {
            gameData.skillPoints.reset(99);
        }
        gameData.storage.putInt("sp", gameData.skillPoints.difference().intValue());
        // With no points left the rotating light sprite is hidden; refreshExpBar turns it back on
        // once points exist again.
        if (gameData.getSkillPoints() <= 0) {
            lightSprite.setVisible(false);
        }
        // The passed pair is written first, then all three pairs are rewritten from gameData, so
        // whichever labels were passed end up showing gameData's current level and price. The
        // second pass also recolours every price against the reduced points and the current gold.
        updateUpgradeLabels(levelLabel, priceLabel, skillLevel, price);
        updateUpgradeLabels(skill1LevelLabel, skill1PriceLabel,
                gameData.getSkill1Level(), gameData.getSkill1Price());
        updateUpgradeLabels(skill2LevelLabel, skill2PriceLabel,
                gameData.getSkill2Level(), gameData.getSkill2Price());
        updateUpgradeLabels(skill3LevelLabel, skill3PriceLabel,
                gameData.getSkill3Level(), gameData.getSkill3Price());
        refreshLabels();
    }

    /**
     * 澆水
     */
    void waterTree(boolean fullyGrown) {
        // i is shared by both spawn loops below; at most one of them runs per call, so each starts
        // from 0.
        int i = 0;
        if (watering) {
            if (gameData.getWater() <= 0) {
                //沒水了
                gameData.addWater(0);
                stopSound("SeWater");
                waterSprite.setVisible(false);
            } else if (gameData.getWater() > 0) {
                // Each call made while watering with water left spends exactly one unit, so the
                // rate at which this is called sets how fast the tank drains.
                gameData.addWater(-1);
                waterBarFill.setProgress(gameData.getWaterRatio());
                refreshLabels();
                // A grown tree turns each unit of water into 100 experience; a growing tree turns
                // it into one growth point instead.
                if (fullyGrown) {
                    gameData.addExp(100);
                    refreshExpBar();
                } else {
                    //成長值
                    gameData.progress++;
                    // Growth is stored under "gp" on every call, before the stage checks run.
                    gameData.storage.putInt("gp", gameData.progress);
                    // level is read before any stage advances it, so at most one stage fires per
                    // call. Example: at level 2, when growth reaches 30, playTreeEffect raises the
                    // level to 3 and the next stage waits for growth 40.
                    int level = gameData.unlockLevel;
                    int growth = gameData.progress;
                    if (gameData.getWater() < 20) {
                        gameData.unlockLevel = 7;
                        if (gameData.unlockLevel >= 7) {
                            gameData.unlockLevel = 7;
                        }
                        gameData.storage.putInt("gv", gameData.unlockLevel);
                        treeSprite.clearModifiers();
                        treeSprite.registerModifier(new AlphaModifier(1f, 0f, 1f));
                        treeSprite.registerModifier(new ScaleModifier(2f, 0.9f, 1f));
                        treeSprite.setVisible(true);
                        expBarSprite.setVisible(true);
                        for (; i < 3; i++) {
                            spawnRandomItem();
                        }
                    } else if (growth >= -9 && growth <= 1 && level == 0) {
                        gameData.advanceUnlockLevel();
                        tree1Sprite.registerModifier(new ScaleModifier(10f, 0f, 1f));
                        tree1Sprite.setVisible(true);
                    } else if (growth >= 20 && level == 1) {
                        gameData.advanceUnlockLevel();
                        tree1Sprite.clearModifiers();
                        tree1Sprite.registerModifier(new AlphaModifier(1f, 1f, 0f));
                        tree2Sprite.registerModifier(new AlphaModifier(1f, 0f, 1f));
                        tree2Sprite.registerModifier(new ScaleModifier(10f, 0.5f, 0.7f));
                        tree2Sprite.setVisible(true);
                    } else if (growth >= 30 && level == 2) {
                        playTreeEffect();
                    } else if (growth >= 40 && level == 3) {
                        playTreeEffect();
                    } else if (growth >= 50 && level == 4) {
                        playTreeEffect();
                    } else if (growth >= 60 && level == 5) {
                        playTreeEffect();
                    } else if (growth >= 60 && level == 6) {
                        gameData.advanceUnlockLevel();
                        tree2Sprite.clearModifiers();
                        tree2Sprite.registerModifier(new AlphaModifier(1f, 1f, 0f));
                        treeSprite.clearModifiers();
                        treeSprite.registerModifier(new AlphaModifier(1f, 0f, 1f));
                        treeSprite.registerModifier(new ScaleModifier(2f, 0.9f, 1f));
                        treeSprite.setVisible(true);
                        expBarSprite.setVisible(true);
                        for (; i < 3; i++) {
                            spawnRandomItem();
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新等級與費用
     */
    final void updateUpgradeLabels(TextLabel levelLabel, TextLabel priceLabel,
                                   int skillLevel, int price) {
        //檢查等級
        if (skillLevel >= 21) {
            // Levels 21 and above count as maxed and show MAX text; below that the level and price
            // are shown as numbers.
            levelLabel.setText("LV MAX");
            priceLabel.setText("MAX");
        } else {
            levelLabel.setText("LV " + skillLevel);
            priceLabel.setText("" + price);
        }
        //檢查點數
        if (gameData.getSkillPoints() <= 0) {
            // Red point text shows that no skill points remain; the colour arguments are red,
            // green and blue.
            pointLabel.setColor(1, 0, 0);
        } else {
            pointLabel.setColor(0, 0, 0);
        }
        //檢查金錢
        if (gameData.getGold() < price) {
            // The price turns red when gold is short, even at max level. Example: 50 gold against
            // a price of 80 gives red; 80 gold against 80 gives black.
            priceLabel.setColor(1, 0, 0);
        } else {
            priceLabel.setColor(0, 0, 0);
        }
    }

    /**
     * 增加物品
     */
    private boolean addItem(AnimatedSprite newItem) {
        //隨機大小
        switch (RandomUtil.nextInRange(0, 2)) {
            // One of three sizes is picked at random: 0.8, 1 or 1.2.
            case 0:
                newItem.setScale(0.8f);
                break;
            case 1:
                newItem.setScale(1f);
                break;
            case 2:
                newItem.setScale(1.2f);
                break;
        }
        newItem.playIntro();
        items.add(newItem);
        // Attaching the item to a cell rather than the scene makes its coordinates relative to
        // that cell on the tree, so it moves, scales and hides together with the tree sprite.
        cellSprites[nextCellIndex].attachChild(newItem);
        //下個出現位置
        nextCellIndex++;
        //跳過特定格
        if (nextCellIndex == 17) {
            // Cells are numbered row by row as y * 5 + x, so 17 and 22 are the middle column of
            // the last two rows; those two cells never receive an item. Example: after cell 16 is
            // filled the index becomes 17 and is bumped to 18.
            nextCellIndex = 18;
        } else if (nextCellIndex == 22) {
            nextCellIndex = 23;
        }
        //溢位回沖
        if (nextCellIndex >= cellSprites.length) {
            // After cell 24 the next item goes back into cell 0, so cells are reused and one cell
            // can hold several items.
            nextCellIndex = 0;
        }
        //及時顯示
        refreshLabels();
        // Returns true in every case; neither caller uses the result.
        return true;
    }

    /**
     * 生成物品
     */
    private void spawnItem(int itemType) {
        // Recreates an item of an explicit type (0 gold, 1 apple, 2 bug). When spawning is
        // blocked, the call either does nothing or, past the soft cap, adds to the hidden counter
        // inside isSpawnBlocked.
        if (!isSpawnBlocked()) {
            AnimatedSprite newItem = null;
            switch (itemType) {
                case 0:
                    // x is drawn from the spawn range and y from 0 up to spawnMaxY, both in the
                    // target cell's coordinates.
                    newItem = new AnimatedSprite(RandomUtil.nextInRange(spawnMinX,
                            spawnMaxX), RandomUtil.nextInRange(0, spawnMaxY),
                            getTextureRegion("Gold"));
                    newItem.setItemType(0);
                    break;
                case 1:
                    newItem = new AnimatedSprite(RandomUtil.nextInRange(spawnMinX,
                            spawnMaxX), RandomUtil.nextInRange(0, spawnMaxY),
                            getTextureRegion("Apple"));
                    newItem.setItemType(1);
                    break;
                case 2:
                    newItem = new AnimatedSprite(RandomUtil.nextInRange(spawnMinX,
                            spawnMaxX), RandomUtil.nextInRange(0, spawnMaxY),
                            getTextureRegion("Bug"));
                    newItem.setItemType(2);
                    break;
            }
            addItem(newItem);
        }
        return;
    }

    /**
     * Advances unlockLevel by one and bounces the sapling: it grows from its scale at that moment
     * to 0.1 larger over 3 seconds, so successive stages keep enlarging it, for example from 0.7
     * to 0.8.
     */
    final void playTreeEffect() {
        //升級
        gameData.advanceUnlockLevel();
        tree2Sprite.clearModifiers();
        //彈力
        tree2Sprite.registerModifier(new ScaleModifier(3F, tree2Sprite.getScaleX(),
                (tree2Sprite.getScaleX() + 0.1f)));
    }

    private boolean isSpawnBlocked() {
        // Once visible plus hidden items reach the limit, nothing is spawned and the hidden
        // counter is left as it is.
        if (isCapacityReached()) {
            return true;
        }
        // Soft cap on visible items: half of getItemLimit(), but never more than 92. For
        // example, a limit of 120 gives 60 and a limit of 300 gives 92. Once the cap is reached,
        // each blocked spawn adds 1 to the hidden counter instead of creating a sprite.
        int dynamicCap = gameData.getItemLimit() / 2;
        int maxItems = dynamicCap < 92 ? dynamicCap : 92;
        if (items.size() >= maxItems) {
            gameData.addHiddenItems(1);
            refreshLabels();
            return true;
        }
        return false;
    }

    /**
     * Example: a limit of 120 with 60 visible and 60 hidden returns true, which also ends the
     * offline spawn loops early.
     */
    private boolean isCapacityReached() {
        // Visible items plus hidden ones count together against getItemLimit().
        return items.size() + gameData.getHiddenItems() >= gameData.getItemLimit();
    }

    /**
     * Only one call in three does anything: calls made with the counter at 0 and 1 just count up,
     * and the third resets it and tries to drop an item.
     */
    private void collectItem() {
        if (dropCounter <= 1) {
            dropCounter++;
        } else {
            dropCounter = 0;
            if (items.size() > 0) {
                //優先非蟲物品
                int dumpIndex = 0;
                AnimatedSprite droppedItem = null;
                //掃描
                for (int i = 0; i < items.size(); i++) {
                    // The scan stops at the first item that is not a bug; if every item is a bug
                    // it ends on the last one. Example: [bug, bug, gold, apple] picks index 2, and
                    // [bug, bug] picks index 1.
                    droppedItem = items.get(i);
                    if (droppedItem.getItemType() == 2) {
                        dumpIndex = i;
                    } else {
                        dumpIndex = i;
                        break;
                    }
                }
                //如果掉出就消除
                if (droppedItem != null && droppedItem.isDone()) {
                    // Only an item whose isDone() is true is dropped; otherwise nothing changes
                    // until a later third call.
                    items.remove(dumpIndex);
                    droppedItem.playReward();
                    switch (droppedItem.getItemType()) {
                        case 0:
                            gameData.addGold(1);
                            refreshLabels();
                            break;
                        case 1:
                            gameData.addApple(1);
                            refreshLabels();
                            break;
                        case 2:
                            // A dropped bug is removed with no reward and returns before the tree
                            // bounce below.
                            return;
                        default:
                            break;
                    }
                    // Gold and apple drops end with a quick squash of the tree, to 0.9 and 1.1 in
                    // 0.15 s and back to 1 in 0.2 s with easing. Clearing modifiers first keeps an
                    // earlier bounce from running alongside the new one.
                    treeSprite.clearModifiers();
                    SequenceModifier seq = new SequenceModifier(new ScaleModifier(
                            0.15f, 1.0f, 0.90f, 1.0f, 1.10f), new ScaleModifier(
                            0.2f, 0.90f, 1.0f, 1.10f, 1.0f, EaseFunction
                            .getInstance()));
                    treeSprite.registerModifier(seq);
                }
            }
        }
    }

    @Override
    public final void onAcceleration(AccelerationEvent ev) {
        //校驗
        if (!tiltEnabled || gameData.unlockLevel < 7) {
            // Tilt collects items only after the scene has been entered and once the full tree
            // (level 7) is reached.
            return;
        }
        // Each axis group works like a latch: it fires once when a reading drops below -7 and once
        // more when one rises to 7 or above. Only one branch runs per event, with x/y checked
        // before z. Because collectItem acts on every third call, three such crossings drop one
        // item.
        if (!tiltedXY
                && (ev.getX() < -7.0F || ev.getY() < -7.0F)) {
            collectItem();
            tiltedXY = true;
        } else if (tiltedXY
                && (ev.getX() >= 7.0F || ev.getY() >= 7.0F)) {
            collectItem();
            tiltedXY = false;
        } else if (!tiltedZ && ev.getZ() < -7.0F) {
            collectItem();
            tiltedZ = true;
        } else if (tiltedZ && ev.getZ() >= 7.0F) {
            collectItem();
            tiltedZ = false;
        }
        return;

    }

    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        // A Home key press saves the item counts and the timestamp; the method returns false for
        // every key, including Home.
        if (keyCode == KeyEvent.KEYCODE_HOME
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            saveItemCounts();
        }
        return false;
    }

    @Override
    public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // The action values are the Android MotionEvent codes.
        switch (pSceneTouchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The transparent touch sprite is moved to the finger so that collidesWith can
                // test what lies under it.
                touchArea.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                if (touchArea.collidesWith(waterCanSprite)) {
                    //音效
                    playSound("SeWater");
                    watering = true;
                    waterSprite.setVisible(true);
                    waterCanSprite.setOffsetY(-30);
                    waterBarSprite.setOffsetY(30);
                    //開始澆水: the watering timer runs while the finger is on the can
                    waterTimer.stopped = false;
                } 
				
                // The item check runs on every touch-down, even one that started watering. The
                // first finished item under the finger is collected and the method returns at
                // once, so one touch collects at most one item and the removal inside the loop
                // cannot skip an index.
                for (int i = 0; i < items.size(); i++) {
                    AnimatedSprite thisItem = items.get(i);
                    if (thisItem.isDone()
                            && touchArea.collidesWith(thisItem)) {
                        thisItem.playReward();
                        items.remove(i);
                        switch (thisItem.getItemType()) {
                            case 0:
                                gameData.addGold(1);
                                refreshLabels();
                                return false;
                            case 1:
                                gameData.addApple(1);
                                refreshLabels();
                                return false;
                            // Bugs, and any other type, are removed with no reward.
                            default:
                                return false;
                        }
                    }
                }
				
                break;
            case MotionEvent.ACTION_UP:
                stopSound("SeWater");
                watering = false;
                waterCanSprite.setOffsetY(0);
                waterBarSprite.setOffsetY(0);
                // Puts the can back at the same spot where onCreateScene created it.
                waterCanSprite.setPosition(290, 620);
				waterSprite.setVisible(false);
                //停止澆水
                waterTimer.stopped = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (watering) {
                    // While watering, the can follows the finger, placed 150 units left of and
                    // above the touch point.
                    waterCanSprite.setPosition(pSceneTouchEvent.getX() - 150,
							pSceneTouchEvent.getY() - 150);
                }
                break;
        }
        return false;
    }

    /**
     * Rewrites the gold, apple, hidden, water and point labels from gameData; callers use it after
     * changing counts so the labels match.
     */
    void refreshLabels() {
        goldLabel.setText("" + gameData.getGold());
        appleLabel.setText("" + gameData.getApple());
        hiddenLabel.setText("" + gameData.getHiddenItems());
        waterLabel.setText("" + gameData.getWater());
        pointLabel.setText(getString(R.string.textPoint) + " : " + gameData.getSkillPoints());
    }

    void checkFeedCooldown() {
        //餵食冷卻到期就顯示餵食按鈕
        if (!foodButton.isVisible() && gameData.unlockLevel >= 7) {
            // Runs only while the feed button is hidden and the tree is fully grown, so a visible
            // button keeps its old timestamp.
            long secondsUntilOldTime = 0;
            // The stored text "null" is treated as no timestamp yet: the current time is written,
            // and the wait starts from now.
            String oldTime = saveData.getString("oldF");
            if (oldTime.equals("null")) {
                saveData.putString("oldF", TimeUtil.now());
            } else {
                secondsUntilOldTime = TimeUtil.secondsUntil(13, oldTime);
            }
            // A negative parsed time means that much time has passed since "oldF". The button
            // appears once that reaches feedWaitSeconds, and the cooldown restarts.
            if (secondsUntilOldTime <= -GameLimits.feedWaitSeconds.difference().intValue()) {
                // Example: with feedWaitSeconds at 3600, a parsed value of -4000 passes -4000 <=
                // -3600, so the button shows and "oldF" restarts; a value of -1000 leaves it
                // hidden.
                foodButton.setVisible(true);
                saveData.putString("oldF", TimeUtil.now());
            }
        }
        return;
    }
	
	void refreshExpBar() {
		// Fills the experience bar to the current ratio. This method only turns the light on;
		// onUpgradePurchased hides it again when points run out.
		expBarFill.setProgress(gameData.getExpRatio());
		if(gameData.getSkillPoints() > 0) {
			lightSprite.setVisible(true);
		}
	}

    /**
     * Created in onCreateScene. Touch handling flips waterTimer.stopped, onEnter clears
     * tickTimer.stopped, and hiddenItemTimer is never stopped in this class.
     */
    private Timer waterTimer;
    Timer hiddenItemTimer;
    private Timer tickTimer;

    @Override
    public final void onCreateScene() {
        // Touch events for the whole scene arrive in onSceneTouchEvent.
        scene.setOnSceneTouchListener(this);
        // gameData has to be set before anything below reads levels, counts or prices.
        gameData = GameData.getInstance();

        /*
         * SystemWindow
         */
        Sprite systemWindowBG = new Sprite(0, 120, 504, 625,
                getTextureRegion("Window"));
        WindowOptions systemWindowOptions = new WindowOptions();
        systemWindowOptions.background = systemWindowBG;
        PopupWindow systemWindow = registerWindow("SystemWindow",
                systemWindowOptions);
        // A non-zero error code from loading the save schedules an error report task ten seconds
        // later; code 5 also schedules a save-key report after twelve seconds.
        int errorCode = this.saveData.errorCode;
        if (errorCode != 0) {
            scheduleTask(10.0F, new ErrorReportTask(this, errorCode)).start();
        }
        Text errorText;
        // Codes 0 to 7 each pick their own message string, and any other code gets empty text, so
        // errorText is always assigned.
        switch (errorCode) {
            case 0:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError0));
                break;
            case 1:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError1));
                break;
            case 2:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError2));
                break;
            case 3:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError3));
                break;
            case 4:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError4));
                break;
            case 5:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError5));
                scheduleTask(12.0F, new SaveKeyReportTask(this)).start();
                break;
            case 6:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError6));
                break;
            case 7:
                errorText = new Text(80, 100, this.getFont("White30"),
                        getString(R.string.textError7));
                break;
            default:
                errorText = new Text(80, 100, this.getFont("White30"), "");
                break;
        }
        errorText.setColor(0, 0, 0);
        systemWindowBG.attachChild(errorText);
        SpriteButton systemYesButton = new SystemYesButton(this, systemWindow,
                130, 385, getTextureRegion("Button"));
        Text systemYesText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textYes));
        // Centres the label horizontally on its button with x = (button width - text width) / 2;
        // for example, widths of 240 and 100 give 70. y keeps its constructed value, and every
        // yes/no label below uses the same centring.
        systemYesText.setPosition((systemYesButton.getWidthScaled() - systemYesText.getWidthScaled()) / 2,
                systemYesText.getY());
        systemYesText.setColor(0, 0, 0);
        systemYesButton.attachChild(systemYesText);
        systemWindowBG.attachChild(systemYesButton);

        /*
         * UpgradeWindow
         */
        Sprite upgradeWindowBG = new Sprite(0, 120, 504, 625,
                getTextureRegion("Window"));
        WindowOptions upgradeWindowOptions = new WindowOptions();
        upgradeWindowOptions.background = upgradeWindowBG;
        PopupWindow upgradeWindow = registerWindow("UpgradeWindow",
                upgradeWindowOptions);
        upgradeWindowBG.attachChild(new UpgradeCloseButton(this, upgradeWindow,
                400, -20, getTextureRegion("Close")));
        // 速度升級
        upgradeButton1 = new SpeedUpgradeButton(this, upgradeWindow, 30, 30,
                getTextureRegion("UpgradeBtn1"));
        // Each upgrade button carries its name, description, level label, price icon and price
        // label as children. The level and price labels are kept in fields so updateUpgradeLabels
        // can rewrite them. The three buttons sit 150 apart, at y 30, 180 and 330.
        Text skill1Name = new Text(100, 28, this.getFont("White30"),
                getString(R.string.textSkill1));
        skill1Name.setColor(0, 0, 0);
        upgradeButton1.attachChild(skill1Name);
        Text skill1Desc = new Text(80, 90, this.getFont("White30"),
                getString(R.string.textSkill1D));
        skill1Desc.setColor(0, 0, 0);
        upgradeButton1.attachChild(skill1Desc);
        skill1LevelLabel = new TextLabel(10, -20, this.getFont("Rock30"), "LV "
                + gameData.getSkill1Level(), 8);
        upgradeButton1.attachChild(skill1LevelLabel);
        Sprite skill1PriceIcon = new Sprite(260, 20, getTextureRegion("Price"));
        upgradeButton1.attachChild(skill1PriceIcon);
        skill1PriceLabel = new TextLabel(300, 25, this.getFont("White30"), ""
                + gameData.getSkill1Price(), 8);
        skill1PriceLabel.setColor(0, 0, 0);
        upgradeButton1.attachChild(skill1PriceLabel);
        upgradeWindowBG.attachChild(upgradeButton1);
        // 產量升級
        upgradeButton2 = new YieldUpgradeButton(this, upgradeWindow, 30, 180,
                getTextureRegion("UpgradeBtn2"));
        Text skill2Name = new Text(100, 28, this.getFont("White30"),
                getString(R.string.textSkill2));
        skill2Name.setColor(0, 0, 0);
        upgradeButton2.attachChild(skill2Name);
        Text skill2Desc = new Text(80, 90, this.getFont("White30"),
                getString(R.string.textSkill2D));
        skill2Desc.setColor(0, 0, 0);
        upgradeButton2.attachChild(skill2Desc);
        skill2LevelLabel = new TextLabel(10, -20, this.getFont("Rock30"), "LV "
                + gameData.getSkill2Level(), 8);
        upgradeButton2.attachChild(skill2LevelLabel);
        Sprite skill2PriceIcon = new Sprite(260, 20, getTextureRegion("Price"));
        upgradeButton2.attachChild(skill2PriceIcon);
        skill2PriceLabel = new TextLabel(300, 25, this.getFont("White30"), ""
                + gameData.getSkill2Price(), 8);
        skill2PriceLabel.setColor(0, 0, 0);
        upgradeButton2.attachChild(skill2PriceLabel);
        upgradeWindowBG.attachChild(upgradeButton2);
        // 容量升級
        upgradeButton3 = new CapacityUpgradeButton(this, upgradeWindow, 30, 330,
                getTextureRegion("UpgradeBtn3"));
        Text skill3Name = new Text(100, 28, this.getFont("White30"),
                getString(R.string.textSkill3));
        skill3Name.setColor(0, 0, 0);
        upgradeButton3.attachChild(skill3Name);
        Text skill3Desc = new Text(80, 90, this.getFont("White30"),
                getString(R.string.textSkill3D));
        skill3Desc.setColor(0, 0, 0);
        upgradeButton3.attachChild(skill3Desc);
        skill3LevelLabel = new TextLabel(10, -20, this.getFont("Rock30"), "LV "
                + gameData.getSkill3Level(), 8);
        upgradeButton3.attachChild(skill3LevelLabel);
        Sprite skill3PriceIcon = new Sprite(260, 20, getTextureRegion("Price"));
        upgradeButton3.attachChild(skill3PriceIcon);
        skill3PriceLabel = new TextLabel(300, 25, this.getFont("White30"), ""
                + gameData.getSkill3Price(), 8);
        skill3PriceLabel.setColor(0, 0, 0);
        upgradeButton3.attachChild(skill3PriceLabel);
        upgradeWindowBG.attachChild(upgradeButton3);
        // 點數
        pointLabel = new TextLabel(50, 510, this.getFont("White40"), "", 25);
        // pointLabel starts empty; refreshLabels fills it with the point count at the end of
        // setup.
        pointLabel.setColor(0, 0, 0);
        upgradeWindowBG.attachChild(pointLabel);

        /*
         * WarningWindow
         */
        Sprite warningWindowBG = new Sprite(0, 120, 504, 625,
                getTextureRegion("Window"));
        WindowOptions warningWindowOptions = new WindowOptions();
        warningWindowOptions.background = warningWindowBG;
        PopupWindow warningWindow = registerWindow("WarringWindow",
                warningWindowOptions);
        Text foodText = new Text(80, 100, this.getFont("White40"),
                getString(R.string.textFood));
        foodText.setColor(0, 0, 0);
        warningWindowBG.attachChild(foodText);
        SpriteButton warningYesButton = new FeedButton(this, warningWindow,
                130, 385, getTextureRegion("Button"));
        Text warningYesText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textYes));
        warningYesText.setPosition((warningYesButton.getWidthScaled() - warningYesText.getWidthScaled()) / 2,
                warningYesText.getY());
        warningYesText.setColor(0, 0, 0);
        warningYesButton.attachChild(warningYesText);
        warningWindowBG.attachChild(warningYesButton);
        SpriteButton warningNoButton = new CloseButton(this, warningWindow,
                130, 485, getTextureRegion("Button"));
        Text warningNoText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textNo));
        warningNoText.setPosition((warningNoButton.getWidthScaled() - warningNoText.getWidthScaled()) / 2,
                warningNoText.getY());
        warningNoText.setColor(0, 0, 0);
        warningNoButton.attachChild(warningNoText);
        warningWindowBG.attachChild(warningNoButton);

        /*
         * VersionWindow
         */
        Sprite versionWindowBG = new Sprite(0, 120, 504, 625,
                getTextureRegion("Window"));
        WindowOptions versionWindowOptions = new WindowOptions();
        versionWindowOptions.background = versionWindowBG;
        PopupWindow versionWindow = registerWindow("VersionWindow",
                versionWindowOptions);
        versionText = new TextLabel(80, 100, this.getFont("White30"),
                getString(R.string.textWrongVersion));
        versionText.setColor(0, 0, 0);
        versionWindowBG.attachChild(versionText);
        versionWindowBG.attachChild(new VersionCloseButton(this, versionWindow,
                400, 0, getTextureRegion("Close")));
        SpriteButton versionYesButton = new UpdateButton(this, versionWindow,
                130, 385, getTextureRegion("Button"));
        Text versionYesText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textYes));
        versionYesText.setPosition((versionYesButton.getWidthScaled() - versionYesText.getWidthScaled()) / 2,
                versionYesText.getY());
        versionYesText.setColor(0, 0, 0);
        versionYesButton.attachChild(versionYesText);
        versionWindowBG.attachChild(versionYesButton);
        versionNoButton = new VersionNoButton(this, versionWindow, 130, 485,
                getTextureRegion("Button"));
        Text versionNoText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textNo));
        versionNoText.setPosition((versionNoButton.getWidthScaled() - versionNoText.getWidthScaled()) / 2,
                versionNoText.getY());
        versionNoText.setColor(0, 0, 0);
        versionNoButton.attachChild(versionNoText);
        versionWindowBG.attachChild(versionNoButton);

        /*
         * NoInternetWindow
         */
        Sprite noInternetWindowBG = new Sprite(0, 120, 504, 625,
                getTextureRegion("Window"));
        WindowOptions noInternetWindowOptions = new WindowOptions();
        noInternetWindowOptions.background = noInternetWindowBG;
        PopupWindow noInternetWindow = registerWindow("NoInternetWindow",
                noInternetWindowOptions);
        Text noInternetText = new Text(80, 100, this.getFont("White40"),
                getString(R.string.textNoInternet));
        noInternetText.setColor(0, 0, 0);
        noInternetWindowBG.attachChild(noInternetText);
        noInternetWindowBG.attachChild(new NoInternetCloseButton(this,
                noInternetWindow, 400, 0, getTextureRegion("Close")));
        SpriteButton noInternetYesButton = new NoInternetYesButton(this,
                noInternetWindow, 130, 485, getTextureRegion("Button"));
        Text noInternetYesText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textYes));
        noInternetYesText.setPosition((noInternetYesButton.getWidthScaled() - noInternetYesText.getWidthScaled()) / 2,
                noInternetYesText.getY());
        noInternetYesText.setColor(0, 0, 0);
        noInternetYesButton.attachChild(noInternetYesText);
        noInternetWindowBG.attachChild(noInternetYesButton);

        /*
         * NoSDcardWindow
         */
        Sprite noSDcardWindowBG = new Sprite(0, 120, 504, 625,
                getTextureRegion("Window"));
        WindowOptions noSDcardWindowOptions = new WindowOptions();
        noSDcardWindowOptions.background = noSDcardWindowBG;
        PopupWindow noSDcardWindow = registerWindow("NoSDWindow",
                noSDcardWindowOptions);

        Text noSDcardText = new Text(80, 100, this.getFont("White40"),
                "系統無法偵測SD卡\n\n如果沒有SD卡\n將無法進行任何兌換");
        noSDcardText.setColor(0, 0, 0);
        noSDcardWindowBG.attachChild(noSDcardText);
        // back
        noSDcardWindowBG.attachChild(new NoSDCloseButton(this, noSDcardWindow,
                400, 0, getTextureRegion("Close")));
        // shop
        SpriteButton noSDcardShopButton = new NoSDYesButton(this, noSDcardWindow,
                130, 485, getTextureRegion("Button"));
        Text shopButtonText = new Text(60, 15, this.getFont("White40"),
                getString(R.string.textYes));
        shopButtonText.setPosition((noSDcardShopButton.getWidthScaled() - shopButtonText.getWidthScaled()) / 2,
                shopButtonText.getY());
        shopButtonText.setColor(0, 0, 0);
        noSDcardShopButton.attachChild(shopButtonText);
        noSDcardWindowBG.attachChild(noSDcardShopButton);

        // Background
        BackgroundLayer background = new BackgroundLayer(new Sprite(0, 0, screenWidth,
                screenHeight, getTextureRegion("GameBg")));
        scene.setBackground(background);

        // 大樹
        treeSprite = new Sprite(-100, -10, 660, 580, getTextureRegion("Tree"));
        // Rotation pivots sit at each tree sprite's right edge (x equal to its width).
        treeSprite.setRotationCenterX(treeSprite.getWidth());
        scene.attachChild(treeSprite);
        treeSprite.setVisible(false);
        // 種子2樹
        tree2Sprite = new Sprite(50, 100, 384, 422, getTextureRegion("Tree2"));
        tree2Sprite.setRotationCenterX(tree2Sprite.getWidth());
        scene.attachChild(tree2Sprite);
        tree2Sprite.setVisible(false);
        // 種子1樹
        tree1Sprite = new Sprite(190, 380, getTextureRegion("Tree1"));
        tree1Sprite.setRotationCenterX(tree1Sprite.getWidth());
        scene.attachChild(tree1Sprite);
        // Builds a 5×5 grid of transparent 96×80 cells on the tree, row by row, so cellSprites[y *
        // 5 + x] sits at (x * 96 + 96, y * 80 + 80) in tree coordinates. For example, cell 7 is x
        // 2, y 1, at (288, 160).
        int i = 0;
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 5; x++) {
                cellSprites[i] = new Sprite(x * 96 + 96, y * 80 + 80, 96,
                        80, getTextureRegion("Black"));
                cellSprites[i].setAlpha(0f);
                treeSprite.attachChild(cellSprites[i]);
                i++;
            }
        }
        //觸摸區域
        touchArea = new Sprite(200, 500, getTextureRegion("Black"));
        // The touch probe stays invisible but is still used for collision tests.
        touchArea.setAlpha(0f);
        scene.attachChild(touchArea);

        // 水壺
        waterCanSprite = new Sprite(290, 620, getTextureRegion("WaterCan"));
        scene.attachChild(waterCanSprite);
        // The water effect is a child of the can, so it follows the can as it is dragged.
        waterSprite = new WaterEmitter(-120, 15, getTiledRegion("Water"));
        waterSprite.setVisible(false);
        waterSprite.setDuration(100L);
        waterCanSprite.attachChild(waterSprite);
        // 蓄水槽
        waterBarSprite = new Sprite(40, -50, getTextureRegion("WaterBar"));
        waterCanSprite.attachChild(waterBarSprite);
        // 透明水槽
        waterBarFill = new Sprite(15, 10, getTextureRegion("WaterBar2"));
        waterBarFill.setFillStart(0);
        // The float cast keeps this from being integer division, which would give 0 for any partly
        // filled tank; 30 water with a limit of 120 gives a horizontal scale of 0.25.
        waterBarFill.setScale((float) gameData.getWater()
                / gameData.waterLimit.difference().intValue(), 1f);
        waterBarSprite.attachChild(waterBarFill);
        // 水數字
        waterLabel = new TextLabel(50, -2, this.getFont("Rock30"), ""
                + gameData.getWater(), 5);
        waterBarSprite.attachChild(waterLabel);
        // 自動給水
        Sprite autoWaterButton = new Sprite(-50, -15,
                getTextureRegion("WaterBtn"));
        waterBarSprite.attachChild(autoWaterButton);
        waterBarFill.setProgress(gameData.getWaterRatio());
        //餵食按鈕
        foodButton = new WarningWindowButton(this, this, 130, 515,
                getTextureRegion("Food"));
        // The feed button starts hidden and pulses between scale 1 and 1.2 forever;
        // checkFeedCooldown reveals it.
        foodButton.setVisible(false);
        foodButton.registerModifier(new LoopModifier(new SequenceModifier(
                new ScaleModifier(1f, 1f, 1.2f),
                new ScaleModifier(1f, 1.2f, 1f))));
        scene.attachChild(foodButton);
        // Save!
        SpriteButton saveButton = new SystemWindowButton(this, this, 130, 660, 160, 50,
                getTextureRegion("NumBtn"));
        Text saveHelpText = new Text(10, 10, this.getFont("White20"), "存檔壞掉請點我");
        saveHelpText.setColor(0, 0, 0);
        saveButton.attachChild(saveHelpText);
        scene.attachChild(saveButton);
        // shop
        shopButton = new ShopButton(this, this, 15, 595,
                getTextureRegion("Shop"));
        scene.attachChild(shopButton);
        // music
        audioButton = new SoundToggleButton(this, this, 20, 515,
                getTiledRegion("Audio"));
        scene.attachChild(audioButton);
        //經驗條
        expBarSprite = new Sprite(55, 0, getTextureRegion("ExpBar"));
		scene.attachChild(expBarSprite);
        expBarFill = new Sprite(18, 69, getTextureRegion("ExpBar2"));
		expBarFill.setFillStart(0);
		expBarFill.setProgress(gameData.getExpRatio());
        expBarSprite.attachChild(expBarFill);
		
		// The light spins once every 10 seconds and flickers in alpha; it is shown only while
		// skill points remain.
		lightSprite =  new Sprite(-37, -27 ,getTextureRegion("Light"));
		lightSprite.registerModifier(new LoopModifier(new RotateModifier(10, 0 ,360)));
		lightSprite.registerModifier( new LoopModifier(new SequenceModifier(
                new AlphaModifier(5f, 1f, 0.8f),
                new AlphaModifier(0.6f, 0.8f, 1f))));
		if(gameData.getSkillPoints() <= 0) {
			lightSprite.setVisible(false);
		}
		scene.attachChild(lightSprite);
        
        // big button
        SpriteButton upgradeButton = new UpgradeWindowButton(this, this, -55, 10,
                getTextureRegion("UpBtn"));
        expBarSprite.attachChild(upgradeButton);
        // golds
        goldLabel = new TextLabel(100, 20, this.getFont("Rock30"), ""
                + gameData.getGold(), 20);
        expBarSprite.attachChild(goldLabel);
        // apple
        appleLabel = new TextLabel(270, 20, this.getFont("Rock30"), ""
                + gameData.getApple(), 20);
        expBarSprite.attachChild(appleLabel);
        // hide
        hiddenLabel = new TextLabel(365, 20, this.getFont("Rock30"), ""
                + gameData.getHiddenItems(), 20);
        hiddenLabel.setVisible(false);
        expBarSprite.attachChild(hiddenLabel);

        // Only the sprites for the saved stage are shown: level 0 shows no tree, levels 1 to 6 the
        // sapling, and 7 or more the full tree with the experience bar, the upgrade button and,
        // when points are left, the light.
        int unlockLevel = gameData.unlockLevel;
        // hide默认UI
        {
			expBarSprite.setVisible(false);
			lightSprite.setVisible(false);
            tree1Sprite.setVisible(false);
            tree2Sprite.setVisible(false);
            treeSprite.setVisible(false);
            // make visible
            if (unlockLevel == 0) {
                tree1Sprite.setVisible(false);
            } else if (unlockLevel < 7) {
                tree2Sprite.setVisible(true);
            } else {
				treeSprite.setVisible(true);
                upgradeButton.setVisible(true);
				expBarSprite.setVisible(true);
				if(gameData.getSkillPoints() > 0) {
					lightSprite.setVisible(true);
				} 
            }
        }
        // 水
        waterTimer = new WateringTimer(this, 0.1f);
        // waterTimer is started and then marked stopped at once, so it runs only between a
        // touch-down on the can and the touch-up.
        waterTimer.start();
        waterTimer.stopped = true;
        // labels
        refreshLabels();

        // spawn loop
        hiddenItemTimer = new HiddenItemTimer(this, 1f);
        // The hidden-item timer runs every second from here on.
        hiddenItemTimer.start();

        // tick update
        tickTimer = new TickTimer(this,
                GameLimits.tickSeconds.difference().intValue());
        // tickTimer stays in the stopped state until onEnter clears it.
        tickTimer.start();
        tickTimer.stopped = true;
        long secondsUntilOldTime = 0;
        String oldTime = saveData.getString("oldT");
        // 對第七關之前的存檔檢查
        if (unlockLevel <= 7) {
            // 閒置收穫
            int idleGold = saveData.getInt("Egold");
            int idleApple = saveData.getInt("Eapple");
            int idleBug = saveData.getInt("Ebug");
            // Items saved by saveItemCounts are recreated one by one. Each passes through the
            // spawn limits, so any beyond the soft cap land in the hidden counter instead.
            for (int j = 0; j < idleGold; j++) {
                spawnItem(0);
            }
            for (int j = 0; j < idleApple; j++) {
                spawnItem(1);
            }
            for (int j = 0; j < idleBug; j++) {
                spawnItem(2);
            }
            // If "oldT" holds "null", no time has been saved yet: the current time is stored and
            // no offline time is credited.
            if (oldTime.equals("null")) {
                saveData.putString("oldT", TimeUtil.now());
            } else {
                // The checks below treat a negative result as the number of seconds elapsed since
                // "oldT".
                secondsUntilOldTime = TimeUtil.secondsUntil(13, oldTime);
            }
        }
        //離線收穫
        if (secondsUntilOldTime < 0) {
            // Offline catch-up. Example: 600 seconds away with getSpawnSeconds() at 30 gives 20
            // spawn attempts, which stop as soon as visible plus hidden items reach the limit.
            long totalDuration = Math.abs(secondsUntilOldTime);
            // 生成物品
            long plantCycles = totalDuration / gameData.getSpawnSeconds();
            for (int j = 0; j < plantCycles; j++) {
                spawnRandomItem();
                if (isCapacityReached()) {
                    break;
                }
            }
            // 澆水
            for (int j = 0; j < totalDuration / GameLimits.tickSeconds.difference().intValue(); j++) {
                // Water is added one unit per tickSeconds of absence; 600 seconds with a tick of
                // 60 gives up to 10 units, ending early once the tank is full.
                gameData.addWater(1);
                if (gameData.getWaterRatio() >= 1) {
                    waterBarFill.setProgress(gameData.getWaterRatio());
                    refreshLabels();
                    break;
                }
            }
            // Resetting "oldT" to now keeps the same absence from being credited twice.
            saveData.putString("oldT", TimeUtil.now());
        }
        // 檢查餵食
        checkFeedCooldown();
    }

    /**
     * Spawns one random item unless isSpawnBlocked refuses, and returns whether it did. A roll of
     * 0 to 3 gives an apple, 99 gives a bug, and any other value gives gold; each success saves
     * the counts and timestamp right away.
     */
    public final boolean spawnRandomItem() {
        if (isSpawnBlocked()) {
            return false;
        }
        int roll = RandomUtil.nextInRange(0, 100);
        AnimatedSprite newItem;
        if (roll <= 3) {
            newItem = new AnimatedSprite(RandomUtil.nextInRange(spawnMinX,
                    spawnMaxX), RandomUtil.nextInRange(0, spawnMaxY),
                    getTextureRegion("Apple"));
            newItem.setItemType(1);
        } else if (roll == 99) {
            newItem = new AnimatedSprite(RandomUtil.nextInRange(spawnMinX,
                    spawnMaxX), RandomUtil.nextInRange(0, spawnMaxY),
                    getTextureRegion("Bug"));
            newItem.setItemType(2);
        } else {
            newItem = new AnimatedSprite(RandomUtil.nextInRange(spawnMinX,
                    spawnMaxX), RandomUtil.nextInRange(0, spawnMaxY),
                    getTextureRegion("Gold"));
        }
        addItem(newItem);
        saveItemCounts();
        return true;
    }

    /**
     * Tallies visible items by type, counting any type other than 0 or 1 as a bug. The totals go
     * under "Egold", "Eapple" and "Ebug" and the hidden count under "hide"; onCreateScene reads
     * the first three back.
     */
    void saveItemCounts() {
        ProtectedInteger goldCount = new ProtectedInteger(0);
        ProtectedInteger appleCount = new ProtectedInteger(0);
        ProtectedInteger bugCount = new ProtectedInteger(0);
        // 統計物品
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 0) {
                goldCount.addOther(new ProtectedInteger(1));
            } else if (items.get(i).getItemType() == 1) {
                appleCount.addOther(new ProtectedInteger(1));
            } else {
                bugCount.addOther(new ProtectedInteger(1));
            }
        }
        saveData.putInt("Egold", goldCount.difference().intValue());
        saveData.putInt("Eapple", appleCount.difference().intValue());
        saveData.putInt("Ebug", bugCount.difference().intValue());
        saveData.putInt("hide", gameData.getHiddenItems());
        // 確保有存時間
        long secondsUntilOldTime = 0;
        String oldTime = saveData.getString("oldT");
        if (!oldTime.equals("null")) {
            secondsUntilOldTime = TimeUtil.secondsUntil(13, oldTime);
        }
        // "oldT" is rewritten when it is missing or already in the past, so the offline clock
        // restarts at every save; a time in the future is left alone.
        if (secondsUntilOldTime <= 0) {
            saveData.putString("oldT", TimeUtil.now());
        }
        return;
    }

    @Override
    public final void onEnter() {
        // Background music starts only if it is not already playing, so entering the scene again
        // does not restart it.
        if (!this.getMusic("MusicBgm").mediaPlayer.isPlaying()) {
            playMusic("MusicBgm");
        }
        // Ads show while the game scene is showing.
        showAds(true);
        // Accelerometer events now reach onAcceleration, and tiltEnabled lets them collect items.
        engine.enableAccelerometer(this);
        // tilt
        tiltEnabled = true;
        // drop
        tickTimer.stopped = false;
        // UI label
        refreshLabels();
    }

    /**
     * Leaving the scene only stops tilt collection; the accelerometer, the ads and tickTimer are
     * left as they are.
     */
    @Override
    public final void onExit() {
        // tilt
        tiltEnabled = false;
    }

    /**
     * Counts are written into saveData before save() runs, so the persisted state includes them.
     */
    @Override
    public final void onPause() {
        // 記錄物品
        saveItemCounts();
        // save
        saveData.save();
    }

    /**
     * Repeats the offline catch-up from onCreateScene without recreating saved items; the branches
     * and worked numbers there apply here too.
     */
    @Override
    public final void onResume() {
        // save time
        int unlockLevel = gameData.unlockLevel;
        long secondsUntilOldTime = 0;
        String oldTime = saveData.getString("oldT");
        if (unlockLevel <= 7) {
            if (oldTime.equals("null")) {
                saveData.putString("oldT", TimeUtil.now());
            } else {
                secondsUntilOldTime = TimeUtil.secondsUntil(13, oldTime);
            }
        }
        // 離線時間
        if (secondsUntilOldTime < 0) {
            long totalDuration = Math.abs(secondsUntilOldTime);
            // 種植
            long plantCycles = totalDuration / gameData.getSpawnSeconds();
            for (int i = 0; i < plantCycles; i++) {
                spawnRandomItem();
                if (isCapacityReached()) {
                    break;
                }
            }
            // 澆水
            for (int i = 0; i < totalDuration / GameLimits.tickSeconds.difference().intValue(); i++) {
                gameData.addWater(1);
                if (gameData.getWaterRatio() >= 1) {
                    waterBarFill.setProgress(gameData.getWaterRatio());
                    refreshLabels();
                    break;
                }
            }
            saveData.putString("oldT", TimeUtil.now());
        }
    }
}
