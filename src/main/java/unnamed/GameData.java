/*
 * Holds the player's gold, apples, hidden items, water, level, experience and three skill
 * upgrades. The constructor loads them from the "save" storage, and each change is written back
 * with putInt. The adders clamp resources to their caps, and addExp chains into levelUp, which
 * recurses through as many levels as the experience covers. Loading replays each stored skill
 * level into its limit and into its cubic price. Of the adders, only addApple calls save itself.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * A singleton holding the player's resources, level and skill upgrades. Values live in ProtectedInteger
 * and are written to the "save" preferences.
 */
public final class GameData {

    /**
     * Created on the first getInstance call, which also reads storage; there is no locking.
     */
    private static GameData instance;

    //所有資源
    private ProtectedInteger gold = new ProtectedInteger(0);
    private ProtectedInteger apple = new ProtectedInteger(0);
    private ProtectedInteger hiddenItems = new ProtectedInteger(0);
    private ProtectedInteger water = new ProtectedInteger(100);

    //等級
    public int unlockLevel = 0;
    public int progress = 0;

    //經驗
    private ProtectedInteger level = new ProtectedInteger(0);
    private ProtectedInteger exp = new ProtectedInteger(0);
    private ProtectedInteger expNeeded = new ProtectedInteger(100);
    public ProtectedInteger skillPoints = new ProtectedInteger(0);
    public ProtectedInteger skill1Level = new ProtectedInteger(0);
    public ProtectedInteger skill2Level = new ProtectedInteger(0);
    public ProtectedInteger skill3Level = new ProtectedInteger(0);
    /**
     * These three fields refer to the same objects as the base constants, not copies, so the reset
     * calls in applyUpgrade act on those shared objects.
     */
    public ProtectedInteger spawnSeconds = SpawnSecondsLimit.base;
    public ProtectedInteger itemLimit = ItemLimit.base;
    public ProtectedInteger waterLimit = WaterLimit.base;
    public ProtectedInteger skill1Price = new ProtectedInteger(1);
    public ProtectedInteger skill2Price = new ProtectedInteger(1);
    public ProtectedInteger skill3Price = new ProtectedInteger(1);
    public Preferences storage;

    /**
     * Adds count cubed to value. For example, price 1 with two upgrades becomes 1+1=2, then
     * 8+2=10.
     */
    public static int cubicCost(int count, int value) {
        return (count * count * count) + value;
    }

    /**
     * Raises the limit by one step for each upgrade in level. With a limit of 300, a step of 1
     * and 2 upgrades, the limit becomes 302.
     */
    private static void applyUpgrade(ProtectedInteger level, ProtectedInteger limit, ProtectedInteger step) {
        level.resetFrom(level);
        int upgrades = level.difference().intValue();
        for (int i = 0; i < upgrades; i++) {
            limit.reset(limit.difference().intValue() + step.difference().intValue());
        }
    }

    private GameData() {
        this.storage = PreferenceBuilderFactory.getInstance().find("save");
        loadFromStorage();
    }

    public static GameData getInstance() {
        if (instance == null) {
            instance = new GameData();
        }
        return instance;
    }

    public final int getSkill1Level() {
        return this.skill1Level.difference();
    }

    public final void addGold(int gold) {
        this.gold.addAmount(gold);

        //check resource max
        if (this.gold.difference().intValue() >= 999999) {
            this.gold.reset(999999);
        }
        //check resource min
        else if (this.gold.difference().intValue() <= 0) {
            this.gold.reset(0);
        }
        // Only puts the value; unlike addApple, there is no save call here.
        this.storage.putInt("gold", this.gold.difference().intValue());
    }

    public final int getSkill2Level() {
        return this.skill2Level.difference();
    }

    public final void addApple(int apple) {
        this.apple.addAmount(apple);
        //check resource max
        if (this.apple.difference().intValue() >= 999) {
            this.apple.reset(999);
        }
        //check resource min
        else if (this.apple.difference().intValue() <= 0) {
            this.apple.reset(0);
        }
        this.storage.putInt("apple", this.apple.difference().intValue());
        this.storage.save();

    }

    public final int getSkill3Level() {
        return this.skill3Level.difference();
    }

    /**
     * Water has no lower clamp; its cap is the water limit.
     */
    public final void addWater(int water) {
        this.water.addAmount(water);
        //check resource max
        if (this.water.difference().intValue() >= this.waterLimit.difference().intValue()) {
            this.water.resetFrom(this.waterLimit);
        }
        this.storage.putInt("water", this.water.difference().intValue());
    }

    public final int getSpawnSeconds() {
        return this.spawnSeconds.difference();
    }

    public final void addHiddenItems(int count) {
        this.hiddenItems.addAmount(count);
        // Hidden items are not clamped either way.
        this.storage.putInt("hide", this.hiddenItems.difference().intValue());
    }

    public final int getItemLimit() {
        return this.itemLimit.difference();
    }

    public final void addExp(int exp) {
        // A negative gain counts as 0, so this method never lowers exp.
        if (exp < 0) {
            exp = 0;
        }
        if (this.exp.difference().intValue() < 0) {
            this.exp.reset(0);
        }
        this.exp.addAmount(exp);
        // At level 0 the target is 0, so the first addExp call, even with 0, levels up. One
        // levelUp call covers several levels through its own recursion.
        if (this.exp.difference().intValue() >= this.expNeeded.difference().intValue()) {
            this.levelUp();
        }
        this.storage.putInt("exp", this.exp.difference().intValue());
    }

    public final int getSkill1Price() {
        return this.skill1Price.difference();
    }

    public final int getSkill2Price() {
        return this.skill2Price.difference();
    }

    public final int getSkill3Price() {
        return this.skill3Price.difference();
    }

    public final void advanceUnlockLevel() {
        // 開啟下一個等級
        unlockLevel++;

        // Capped at 7: from 6 one call gives 7, and later calls stay at 7.
        if (unlockLevel >= 8 - 1) {
            unlockLevel = 8 - 1;
        }
        this.storage.putInt("gv", unlockLevel);
    }

    /**
     * Subtracts the needed exp and sets the next target. Recursion continues while leftover exp
     * reaches the new target, as in addExp.
     */
    private void levelUp() {
        //add level
        this.level.addAmount(1);
        // Each level grants one skill point.
        this.skillPoints.addAmount(1);

        // For example, 130 exp against a target of 100 leaves 30.
        this.exp.addAmount(-this.expNeeded.difference().intValue()); //subtract needed exp
        if (this.exp.difference().intValue() <= 0) {
            this.exp.reset(0);
        }
        // The new target uses the level that was just incremented.
        this.expNeeded.reset(this.expForNextLevel());
        if (this.exp.difference().intValue() >= this.expNeeded.difference().intValue()) {
            this.levelUp(); // Level Up again if you have leveled up !
        }

        // Save
        this.storage.putInt("sp", this.skillPoints.difference().intValue());
        this.storage.putInt("lv", this.level.difference().intValue());

        // Plays once for each level gained, including each recursive level.
        YoActivity.getInstance().playSound("SeLevelUp");
    }

    private int expForNextLevel() {
        final ProtectedInteger increment = new ProtectedInteger(300);
        if (this.level.difference().intValue() <= 5) {
            increment.reset(20);
        } else if (this.level.difference().intValue() <= 10) {
            increment.reset(40);
        } else if (this.level.difference().intValue() <= 20) {
            increment.reset(80);
        } else if (this.level.difference().intValue() <= 30) {
            increment.reset(120);
        } else if (this.level.difference().intValue() <= 40) {
            increment.reset(200);
        } else {
            increment.reset(300);
        }
        // The target is the level times a step picked by level band: level 3 gives 20*3=60, level
        // 12 gives 80*12=960, levels above 40 use 300, and level 0 gives 0.
        return increment.difference().intValue() * this.level.difference().intValue();
    }

    private void loadFromStorage() {
        // Read first because the water default below depends on it: while the unlock level is 0,
        // water starts at 100 whatever was stored.
        this.unlockLevel = this.storage.getInt("gv");
        this.progress = this.storage.getInt("gp");

        // 讀取持有的金幣
        this.gold.reset(this.storage.getInt("gold"));

        // 讀取持有的apple
        this.apple.reset(this.storage.getInt("apple"));

        //讀取水量
        this.water.reset(this.storage.getInt("water"));
        // 如果是新遊戲初始值為 100
        if (this.unlockLevel == 0)
            this.water.reset(100);


        this.hiddenItems.reset(this.storage.getInt("hide"));

        this.skillPoints.reset(this.storage.getInt("sp"));

        // 讀取與等級相關設定
        this.level.reset(this.storage.getInt("lv"));
        // Derived from the level loaded just above, so level must be read before this line.
        this.expNeeded.reset(this.expForNextLevel());
        this.exp.reset(this.storage.getInt("exp"));

        final int s1Count = this.storage.getInt("s1");
        this.skill1Level.reset(s1Count);
        // Raises spawnSeconds by one step for each stored skill-1 level.
        applyUpgrade(this.skill1Level, this.spawnSeconds, SpawnSecondsLimit.step);
        // Replays the price growth; two stored upgrades turn price 1 into 10.
        for (int i = 0; i < s1Count; i++) {
            this.skill1Price.reset(cubicCost(1 + i, this.skill1Price.difference().intValue()));
        }
        this.storage.putInt("s1", this.skill1Level.difference().intValue());

        final int s2Count = this.storage.getInt("s2");
        this.skill2Level.reset(s2Count);
        applyUpgrade(this.skill2Level, this.itemLimit, ItemLimit.step);
        for (int i = 0; i < s2Count; i++) {
            this.skill2Price.reset(cubicCost(1 + i, this.skill2Price.difference().intValue()));
        }
        this.storage.putInt("s2", this.skill2Level.difference().intValue());

        int s3Count = this.storage.getInt("s3");
        this.skill3Level.reset(s3Count);
        applyUpgrade(this.skill3Level, this.waterLimit, WaterLimit.step);
        for (int i = 0; i < s3Count; i++) {
            this.skill3Price.reset(cubicCost(1 + i, this.skill3Price.difference().intValue()));
        }
        this.storage.putInt("s3", this.skill3Level.difference().intValue());
    }

    // Getter方法
    public final int getGold() {
        return this.gold.difference();
    }

    public final int getApple() {
        return this.apple.difference();
    }

    public final int getWater() {
        return this.water.difference();
    }

    public final int getHiddenItems() {
        return this.hiddenItems.difference();
    }

    public final int getSkillPoints() {
        return this.skillPoints.difference();
    }

    // Auxiliary
    public final float getExpRatio() {
        // Capped at 1. At level 0 expNeeded is 0, so the target is met and the ratio is 1, not NaN.
        final float factor = (float) this.exp.difference().intValue() / this.expNeeded.difference().intValue();
        return factor >= 1.0f || Float.isNaN(factor) ? 1.0f : factor;
    }

    public final float getWaterRatio() {
        // Not capped, but addWater keeps water at or below the limit, so after any add the ratio
        // is at most 1.
        return (float) this.water.difference().intValue() / this.waterLimit.difference().intValue();
    }
}
