package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * A singleton holding the player's resources, level and stage upgrades. Values live in ProtectedInteger
 * and are written to the "save" preferences.
 */
public final class GameData {

    private static GameData data;

    //所有資源
    private ProtectedInteger gold = new ProtectedInteger(0);
    private ProtectedInteger apple = new ProtectedInteger(0);
    private ProtectedInteger hide = new ProtectedInteger(0);
    private ProtectedInteger water = new ProtectedInteger(100);

    //等級
    public int unlockLevel = 0;
    public int progress = 0;

    //經驗
    private ProtectedInteger level = new ProtectedInteger(0);
    private ProtectedInteger exp = new ProtectedInteger(0);
    private ProtectedInteger expNeeded = new ProtectedInteger(100);
    public ProtectedInteger skillPoints = new ProtectedInteger(0);
    public ProtectedInteger stage1Count = new ProtectedInteger(0);
    public ProtectedInteger stage2Count = new ProtectedInteger(0);
    public ProtectedInteger stage3Count = new ProtectedInteger(0);
    public ProtectedInteger stage1Limit = SpawnSecondsLimit.base;
    public ProtectedInteger stage2Limit = ItemLimit.base;
    public ProtectedInteger stage3Limit = WaterLimit.base;
    public ProtectedInteger stage1Upgrade = new ProtectedInteger(1);
    public ProtectedInteger stage2Upgrade = new ProtectedInteger(1);
    public ProtectedInteger stage3Upgrade = new ProtectedInteger(1);
    public Preferences storage;

    /**
     * Returns count cubed plus value; cubicCost(3, 10) is 27 + 10 = 37.
     */
    public static int cubicCost(int count, int value) {
        return (count * count * count) + value;
    }

    /**
     * Raises the limit by one step for each upgrade in amount. With a limit of 300, a step of 1
     * and 2 upgrades, the limit becomes 302.
     */
    private static void applyUpgrade(ProtectedInteger amount, ProtectedInteger limit, ProtectedInteger step) {
        amount.resetFrom(amount);
        int upgrades = amount.difference().intValue();
        for (int i = 0; i < upgrades; i++) {
            limit.reset(limit.difference().intValue() + step.difference().intValue());
        }
    }

    private GameData() {
        this.storage = PreferenceBuilderFactory.getInstance().find("save");
        loadFromStorage();
    }

    public static GameData getInstance() {
        if (data == null) {
            data = new GameData();
        }
        return data;
    }

    public final int getStage1Count() {
        return this.stage1Count.difference();
    }

    /**
     * Gold is clamped to the range 0 to 999999 and stored, but not saved here. Apple is the only
     * resource saved at once.
     */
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
        this.storage.putInt("gold", this.gold.difference().intValue());
    }

    public final int getStage2Count() {
        return this.stage2Count.difference();
    }

    public final void addApple(int Apple) {
        this.apple.addAmount(Apple);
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

    public final int getStage3Count() {
        return this.stage3Count.difference();
    }

    /**
     * Water has no lower clamp; its cap is the stage 3 limit.
     */
    public final void addWater(int water) {
        this.water.addAmount(water);
        //check resource max
        if (this.water.difference().intValue() >= this.stage3Limit.difference().intValue()) {
            this.water.resetFrom(this.stage3Limit);
        }
        this.storage.putInt("water", this.water.difference().intValue());
    }

    public final int getStage1Limit() {
        return this.stage1Limit.difference();
    }

    public final void addHide(int hide) {
        this.hide.addAmount(hide);
        this.storage.putInt("hide", this.hide.difference().intValue());
    }

    public final int getStage2Limit() {
        return this.stage2Limit.difference();
    }

    /**
     * Negative gains count as 0. Reaching expNeeded triggers levelUp, which may repeat.
     */
    public final void addExp(int exp) {
        if (exp < 0) {
            exp = 0;
        }
        if (this.exp.difference().intValue() < 0) {
            this.exp.reset(0);
        }
        this.exp.addAmount(exp);
        if (this.exp.difference().intValue() >= this.expNeeded.difference().intValue()) {
            this.levelUp();
        }
        this.storage.putInt("exp", this.exp.difference().intValue());
    }

    public final int getStage1Upgrade() {
        return this.stage1Upgrade.difference();
    }

    public final int getStage2Upgrade() {
        return this.stage2Upgrade.difference();
    }

    public final int getStage3Upgrade() {
        return this.stage3Upgrade.difference();
    }

    public final void advanceUnlockLevel() {
        // 開啟下一個等級
        unlockLevel++;

        // Caps the unlock level at 7.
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
        this.skillPoints.addAmount(1);

        this.exp.addAmount(-this.expNeeded.difference().intValue()); //subtract needed exp
        if (this.exp.difference().intValue() <= 0) {
            this.exp.reset(0);
        }
        this.expNeeded.reset(this.expForNextLevel());
        if (this.exp.difference().intValue() >= this.expNeeded.difference().intValue()) {
            this.levelUp(); // Level Up again if you have leveled up !
        }

        // Save
        this.storage.putInt("sp", this.skillPoints.difference().intValue());
        this.storage.putInt("lv", this.level.difference().intValue());

        YoActivity.getInstance().playSound("SeLevelUp");
    }

    /**
     * The next target is a per-level rate times the level. Level 3 needs 20 * 3 = 60, and level 0
     * needs 0.
     */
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
        return increment.difference().intValue() * this.level.difference().intValue();
    }

    private void loadFromStorage() {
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


        this.hide.reset(this.storage.getInt("hide"));

        this.skillPoints.reset(this.storage.getInt("sp"));

        // 讀取與等級相關設定
        this.level.reset(this.storage.getInt("lv"));
        // The exp target is computed from the level, which must be loaded first.
        this.expNeeded.reset(this.expForNextLevel());
        this.exp.reset(this.storage.getInt("exp"));

        final int s1Count = this.storage.getInt("s1");
        this.stage1Count.reset(s1Count);
        applyUpgrade(this.stage1Count, this.stage1Limit, SpawnSecondsLimit.step);
        // The upgrade cost is rebuilt by applying cubicCost once per owned upgrade. From 1, two
        // upgrades give 1+1=2, then 8+2=10.
        for (int i = 0; i < s1Count; i++) {
            this.stage1Upgrade.reset(cubicCost(1 + i, this.stage1Upgrade.difference().intValue()));
        }
        this.storage.putInt("s1", this.stage1Count.difference().intValue());

        final int s2Count = this.storage.getInt("s2");
        this.stage2Count.reset(s2Count);
        applyUpgrade(this.stage2Count, this.stage2Limit, ItemLimit.step);
        for (int i = 0; i < s2Count; i++) {
            this.stage2Upgrade.reset(cubicCost(1 + i, this.stage2Upgrade.difference().intValue()));
        }
        this.storage.putInt("s2", this.stage2Count.difference().intValue());

        int s3Count = this.storage.getInt("s3");
        this.stage3Count.reset(s3Count);
        applyUpgrade(this.stage3Count, this.stage3Limit, WaterLimit.step);
        for (int i = 0; i < s3Count; i++) {
            this.stage3Upgrade.reset(cubicCost(1 + i, this.stage3Upgrade.difference().intValue()));
        }
        this.storage.putInt("s3", this.stage3Count.difference().intValue());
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

    public final int getHide() {
        return this.hide.difference();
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
        return (float) this.water.difference().intValue() / this.stage3Limit.difference().intValue();
    }
}
