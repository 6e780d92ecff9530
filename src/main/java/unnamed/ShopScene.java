/*
 * Runs the exchange shop: a picker window with a wallet button and one button per partner game, a
 * shop window for the picked game, and two popups, an amount keypad and a wrong-version notice.
 * Each game button fills the selected fields, the rates and currentShare, then calls
 * showShop(true), which checks the game's version code and swaps the windows by moving them
 * between x 0 and 1000. Keypad buttons edit goldInput or appleInput according to selectedMode, cap
 * them at the owned amounts, and recountTotal turns input times rate into goldAmount and
 * appleAmount. ExchangeButton debits GameData and stores the combined total in the game's share
 * store, and ReceiveButton launches the game.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.goldTree.R;

public final class ShopScene extends BaseScene {
    /**
     * Picker window listing the games; moved to x 1000 and hidden while a shop is open.
     */
    private Sprite mainWindow;
    private Sprite expBarFill;
    private TextLabel ownedGoldLabel;
    private TextLabel ownedAppleLabel;
    /**
     * Shop window for the picked game; it starts hidden at x 1000 and showShop swaps it with
     * mainWindow.
     */
    private Sprite shopWindow;
    private TextLabel shopTitleLabel;
    private TextLabel goldRateLabel;
    private TextLabel appleRateLabel;
    /**
     * Typed gold and apple counts as text; the keypad buttons append to them and recountTotal
     * parses them with Integer.valueOf.
     */
    TextLabel goldInput;
    TextLabel appleInput;
    /**
     * Per-field converted totals, hidden at creation and again by showShop(false).
     */
    TextLabel goldTotalLabel;
    TextLabel appleTotalLabel;
    private TextLabel totalChangeLabel;
    /**
     * Shown after an exchange and when a saved total exists for the picked game; hidden whenever
     * the total shown is zero.
     */
    TextLabel limitWarningLabel;
    private TextLabel warningLabel;
    /**
     * Shown by InputOkButton once the combined total is nonzero; hidden by showShop and by
     * ExchangeButton.
     */
    SpriteButton exchangeButton;
    private SpriteButton walletButton;
    private SpriteButton bigRpgButton;
    private SpriteButton musicBoxButton;
    private SpriteButton soybeanButton;
    private SpriteButton attackTitan2Button;
    /**
     * One slot image per game, all at slotX, slotY; showShop makes only selectedSlot visible.
     */
    Sprite bigRpgSlot;
    Sprite musicBoxSlot;
    Sprite soybeanSlot;
    Sprite attackTitan2Slot;
    /**
     * Takes the exchange button's place after an exchange; showTotalChange hides it for a zero
     * total.
     */
    SpriteButton receiveButton;
    /**
     * The selected fields are filled by a game button just before showShop(true) reads them.
     */
    Sprite selectedSlot;
    String selectedTitle;
    String selectedKey;
    String selectedSaveKey;
    int selectedIndex;
    /**
     * False after a clamp reaches the owned amount; nonzero digit keys are ignored until Reset or
     * Close sets it true.
     */
    boolean canInput;
    private int slotX;
    private int slotY;
    /**
     * Amounts and rates are read through difference(), and every total passed on is wrapped in a
     * new ProtectedInteger before use.
     */
    ProtectedInteger goldAmount;
    ProtectedInteger appleAmount;
    /**
     * Point at the picked game's rate objects; both hold zero until a game is picked.
     */
    ProtectedInteger goldRate;
    ProtectedInteger appleRate;
    /**
     * Share store of the picked game, null until a game button copies one in; ExchangeButton
     * writes the total to it.
     */
    Preferences currentShare;
    /**
     * Saved by ExchangeButton after GameData is debited.
     */
    Preferences saveData;
    Preferences bigRpgShare;
    Preferences musicBoxShare;
    Preferences soybeanShare;
    Preferences attackTitan2Share;
    /**
     * 1 edits gold and 2 edits apple in recountTotal, where 0 edits neither; the digit keys treat
     * every value but 1 as apple.
     */
    int selectedMode;
    /**
     * Set in onCreateScene, before the owned-amount labels read it.
     */
    GameData gameData;

    /**
     * Sets defaults and opens the preference stores; gameData and every sprite are made later in
     * onCreateScene.
     */
    public ShopScene() {
        this.goldAmount = new ProtectedInteger(0);
        this.appleAmount = new ProtectedInteger(0);
        this.selectedMode = 0;
        // -1 means no game picked yet; the buttons set 1 to 4, and showShop keys its version
        // check on this.
        this.selectedIndex = -1;
        // Every slot image is placed at 30, 15 inside the shop window.
        this.slotX = 30;
        this.slotY = 15;
        this.goldRate = new ProtectedInteger(0);
        this.appleRate = new ProtectedInteger(0);
        this.currentShare = null;
        // The save store comes from find, the four share stores from openShared; each game button
        // copies one share store into currentShare.
        this.saveData = PreferenceBuilderFactory.getInstance().find("save");
        this.bigRpgShare = PreferenceBuilderFactory.getInstance().openShared("BigRpgGoldShare");
        this.musicBoxShare = PreferenceBuilderFactory.getInstance().openShared("MusicBoxGoldShare");
        this.soybeanShare = PreferenceBuilderFactory.getInstance().openShared("SoybeanGoldShare");
        this.attackTitan2Share = PreferenceBuilderFactory.getInstance().openShared("AttackTitan2GoldShare");
    }

    /**
     * Builds both popups first, then the background, top bar, picker and shop window, keeping in
     * fields the sprites that showShop and the buttons toggle.
     */
    @Override
    public final void onCreateScene() {
        // Hidden popup shown by showShop when the picked game's version is below the minimum;
        // its Yes and No buttons act on selectedKey.
        final Sprite wrongVersion = new Sprite(0, 100, 504, 625, getTextureRegion("Window"));
        final WindowOptions wrongVersionOptions = new WindowOptions();
        wrongVersionOptions.background = wrongVersion;
        // The name registered here is the one showShop passes to showWindow.
        final PopupWindow wrongVersionWindow = registerWindow("WrongVersionWindow", wrongVersionOptions);
        final TextLabel wrongVersionText = new TextLabel(80, 100, this.getFont("White30"), this.getString(R.string.textWrongVersion));
        wrongVersionText.setColor(0, 0, 0);
        wrongVersion.attachChild(wrongVersionText);
        wrongVersion.attachChild(new WrongVersionCloseButton(this, wrongVersionWindow, 400, 0, this.getTextureRegion("Close")));
        final SpriteButton confirm = new WrongVersionYesButton(this, wrongVersionWindow, 130, 385, this.getTextureRegion("Button"));
        final Text yesText = new Text(60, 15, this.getFont("White40"), this.getString(R.string.textYes));
        // Centers the label: x = (button width - text width) / 2, so 200 and 80 give 60, while y
        // stays 15.
        yesText.setPosition((confirm.getWidth() - yesText.getWidth()) / 2.0f, yesText.getY());
        yesText.setColor(0, 0, 0);
        confirm.attachChild(yesText);
        wrongVersion.attachChild(confirm);
        final SpriteButton cancel = new WrongVersionNoButton(this, wrongVersionWindow, 130, 485, this.getTextureRegion("Button"));
        final Text noText = new Text(60, 15, this.getFont("White40"), this.getString(R.string.textNo));
        noText.setPosition((cancel.getWidth() - noText.getWidth()) / 2.0f, noText.getY());
        noText.setColor(0, 0, 0);
        cancel.attachChild(noText);
        wrongVersion.attachChild(cancel);
        // A 1 by 1 white sprite is the keypad window's background, and the keys are attached to
        // it.
        final Sprite numberKeyboard = new Sprite(0, 0, 1, 1, this.getTextureRegion("White"));
        final WindowOptions numberKeyboardOptions = new WindowOptions();
        numberKeyboardOptions.background = numberKeyboard;
        // Registered as InputWindow; CloseInputButton and InputOkButton dismiss it with
        // closeWindow.
        final PopupWindow numberKeyboardWindow = registerWindow("InputWindow", numberKeyboardOptions);
        numberKeyboard.attachChild(new CloseInputButton(this, numberKeyboardWindow, 400, 100, this.getTextureRegion("Close")));
        // i counts 0 to 9 over two rows of five; key i sits at x 55 + 70k, y 450 + 70j, so key 7
        // (j 1, k 2) lands at 195, 520.
        int i = 0;
        for (int j = 0; j < 2; ++j) {
            for (int k = 0; k < 5; ++k) {
                final SpriteButton numBtn = new NumberKeyButton(this, numberKeyboardWindow, 55 + k * 70, 450 + j * 70, this.getTextureRegion("NumBtn"), i);
                numberKeyboard.attachChild(numBtn);
                final Text number = new Text(20, 10, this.getFont("White40"), "" + i);
                number.setColor(0, 0, 0);
                numBtn.attachChild(number);
                ++i;
            }
        }
        final SpriteButton reset = new ResetInputButton(this, numberKeyboardWindow, 25, 620, this.getTextureRegion("Button"));
        numberKeyboard.attachChild(reset);
        final Text resetText = new Text(60, 15, this.getFont("White40"), this.getString(R.string.textReset));
        resetText.setPosition((reset.getWidth() - resetText.getWidth()) / 2.0f, resetText.getY());
        resetText.setColor(0, 0, 0);
        reset.attachChild(resetText);
        final SpriteButton ok = new InputOkButton(this, numberKeyboardWindow, 190, 620, this.getTextureRegion("Button"));
        final Text okText = new Text(60, 15, this.getFont("White40"), "OK");
        okText.setColor(0, 0, 0);
        ok.attachChild(okText);
        numberKeyboard.attachChild(ok);
        // Must be fetched before the owned-amount labels below read gold and apple.
        this.gameData = GameData.getInstance();
        // Full-width background, 1320 high, behind both windows.
        final Sprite background = new Sprite(0, 0, this.screenWidth, 1320, this.getTextureRegion("GameBg"));
        this.scene.attachChild(background);
        this.mainWindow = new Sprite(0, 100, 504, 625, this.getTextureRegion("Window"));
        this.scene.attachChild(this.mainWindow);
        final Sprite expBar = new Sprite(55, 0, this.getTextureRegion("ExpBar"));
        this.scene.attachChild(expBar);
        this.expBarFill = new Sprite(18, 69, this.getTextureRegion("ExpBar2"));
        expBar.attachChild(this.expBarFill);
        final Sprite upgradeIcon = new Sprite(0, 10, this.getTextureRegion("UpBtn"));
        this.scene.attachChild(upgradeIcon);
        // Owned gold and apple; refreshOwnedLabels rewrites them on enter and after an exchange.
        this.ownedGoldLabel = new TextLabel(145, 20, this.getFont("Rock30"), "" + this.gameData.getGold(), 20);
        this.scene.attachChild(this.ownedGoldLabel);
        this.ownedAppleLabel = new TextLabel(320, 20, this.getFont("Rock30"), "" + this.gameData.getApple(), 20);
        this.scene.attachChild(this.ownedAppleLabel);
        final TextLabel titleLabel = new TextLabel(140, 30, this.getFont("White40"), this.getString(R.string.textShop), 20);
        titleLabel.setColor(0, 0, 0);
        this.mainWindow.attachChild(titleLabel);
        final Text warning2Text = new Text(40, 500, this.getFont("White30"), this.getString(R.string.textWarring2));
        warning2Text.setColor(0, 0, 0);
        this.mainWindow.attachChild(warning2Text);
        // Picker children: the close button, the wallet button and four game buttons, each given
        // this scene as owner.
        final BackToGameButton backToGame = new BackToGameButton(this, this, 400, 0, this.getTextureRegion("Close"));
        this.mainWindow.attachChild(backToGame);
        this.walletButton = new YoWalletButton(this, this, 350, 400, this.getTextureRegion("YoWallet"));
        this.mainWindow.attachChild(this.walletButton);
        this.bigRpgButton = new BigRpgButton(this, this, 50, 100, this.getTextureRegion("BigRpg"));
        this.mainWindow.attachChild(this.bigRpgButton);
        this.musicBoxButton = new MusicBoxButton(this, this, 150, 100, this.getTextureRegion("MusicBox"));
        this.mainWindow.attachChild(this.musicBoxButton);
        this.soybeanButton = new SoybeanButton(this, this, 250, 100, this.getTextureRegion("Soybean"));
        this.mainWindow.attachChild(this.soybeanButton);
        this.attackTitan2Button = new AttackTitan2Button(this, this, 350, 100, this.getTextureRegion("AttackTitan2"));
        this.mainWindow.attachChild(this.attackTitan2Button);
        (this.shopWindow = new Sprite(0, 100, 504, 625, this.getTextureRegion("Window"))).setPosition(1000, this.shopWindow.getY());
        this.shopWindow.setVisible(false);
        this.scene.attachChild(this.shopWindow);
        (this.shopTitleLabel = new TextLabel(110, 20, this.getFont("White30"), this.getString(R.string.textShop), 20)).setColor(0, 0, 0);
        this.shopWindow.attachChild(this.shopTitleLabel);
        final CloseShopButton closeShop = new CloseShopButton(this, this, 400, 0, this.getTextureRegion("Close"));
        this.shopWindow.attachChild(closeShop);
        // All four slots share one position; showShop hides them all, then shows the picked one.
        this.bigRpgSlot = new Sprite(this.slotX, this.slotY, this.getTextureRegion("BigRpg"));
        this.shopWindow.attachChild(this.bigRpgSlot);
        this.musicBoxSlot = new Sprite(this.slotX, this.slotY, this.getTextureRegion("MusicBox"));
        this.shopWindow.attachChild(this.musicBoxSlot);
        this.soybeanSlot = new Sprite(this.slotX, this.slotY, this.getTextureRegion("Soybean"));
        this.shopWindow.attachChild(this.soybeanSlot);
        this.attackTitan2Slot = new Sprite(this.slotX, this.slotY, this.getTextureRegion("AttackTitan2"));
        this.shopWindow.attachChild(this.attackTitan2Slot);
        final Sprite goldPriceIcon = new Sprite(30, 110, this.getTextureRegion("Price"));
        this.shopWindow.attachChild(goldPriceIcon);
        final SpriteButton goldEdit = new GoldEditButton(this, this, 40, 0, this.getTextureRegion("Edit"));
        goldPriceIcon.attachChild(goldEdit);
        (this.goldInput = new TextLabel(20, 15, this.getFont("White30"), this.getString(R.string.textEditInput), 20)).setColor(0, 0, 0);
        goldEdit.attachChild(this.goldInput);
        (this.goldRateLabel = new TextLabel(190, 10, this.getFont("White20"), this.getString(R.string.textChangeRate), 20)).setColor(0, 0, 0);
        goldEdit.attachChild(this.goldRateLabel);
        (this.goldTotalLabel = new TextLabel(35, 55, this.getFont("White30"), this.getString(R.string.textTotal), 20)).setColor(0, 0, 0);
        this.goldTotalLabel.setVisible(false);
        goldEdit.attachChild(this.goldTotalLabel);
        final Sprite applePriceIcon = new Sprite(30, 210, this.getTextureRegion("Price2"));
        this.shopWindow.attachChild(applePriceIcon);
        final SpriteButton appleEdit = new AppleEditButton(this, this, 40, 20, this.getTextureRegion("Edit"));
        applePriceIcon.attachChild(appleEdit);
        (this.appleInput = new TextLabel(23, 15, this.getFont("White30"), this.getString(R.string.textEditInput), 20)).setColor(0, 0, 0);
        appleEdit.attachChild(this.appleInput);
        (this.appleRateLabel = new TextLabel(190, 10, this.getFont("White20"), this.getString(R.string.textChangeRate), 20)).setColor(0, 0, 0);
        appleEdit.attachChild(this.appleRateLabel);
        (this.appleTotalLabel = new TextLabel(35, 55, this.getFont("White30"), this.getString(R.string.textTotal), 20)).setColor(0, 0, 0);
        this.appleTotalLabel.setVisible(false);
        appleEdit.attachChild(this.appleTotalLabel);
        (this.totalChangeLabel = new TextLabel(50, 350, this.getFont("White30"), this.getString(R.string.textTotalChange), 50)).setColor(1, 0.95f, 0.1f);
        this.shopWindow.attachChild(this.totalChangeLabel);
        (this.limitWarningLabel = new TextLabel(75, 420, this.getFont("White30"), this.getString(R.string.textWarring), 50)).setColor(0, 0, 0);
        this.shopWindow.attachChild(this.limitWarningLabel);
        (this.warningLabel = new TextLabel(50, 300, this.getFont("White30"), "金幣上限為9999999\n請小心不要兌換超過!", 50)).setColor(1, 0, 0);
        this.shopWindow.attachChild(this.warningLabel);
        // Exchange and Receive share the row at y 515; ExchangeButton hides itself and shows
        // Receive.
        this.exchangeButton = new ExchangeButton(this, this, 150, 515, this.getTextureRegion("Button"));
        final Text exchangeText = new Text(43, 15, this.getFont("White40"), this.getString(R.string.textChange));
        exchangeText.setPosition((this.exchangeButton.getWidth() - exchangeText.getWidth()) / 2.0f, exchangeText.getY());
        exchangeText.setColor(0, 0, 0);
        this.exchangeButton.attachChild(exchangeText);
        this.shopWindow.attachChild(this.exchangeButton);
        // Receive uses the constructor with an explicit 350 by 80 size.
        this.receiveButton = new ReceiveButton(this, this, 10, 515, 350, 80, this.getTextureRegion("Button"));
        final Text receiveText = new Text(43, 15, this.getFont("White40"), this.getString(R.string.textReceive));
        receiveText.setPosition((this.receiveButton.getWidth() - receiveText.getWidth()) / 2.0f, receiveText.getY());
        receiveText.setColor(0, 0, 0);
        this.receiveButton.attachChild(receiveText);
        this.shopWindow.attachChild(this.receiveButton);
    }

    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Stays false for every key but Back, and for Back's release, so only the Back press is
        // reported as handled.
        boolean handled = false;
        switch (keyCode) {
            // Back returns to GameScene on press only.
            case KeyEvent.KEYCODE_BACK: {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN: {
                        this.playSound("SeClick");
                        this.switchScene("GameScene");
                        handled = true;
                        break;
                    }
                }
                break;
            }
        }
        return handled;
    }

    @Override
    public final void onEnter() {
        // A game that is not installed gets half alpha; the wallet entry is set twice.
        this.refreshOwnedLabels();
        this.updateButtonAlpha("yowallet", this.walletButton);
        this.updateButtonAlpha("bigRpg", this.bigRpgButton);
        this.updateButtonAlpha("musicBox", this.musicBoxButton);
        this.updateButtonAlpha("soybean", this.soybeanButton);
        this.updateButtonAlpha("yowallet", this.walletButton);
        this.updateButtonAlpha("attackTitan2", this.attackTitan2Button);
        // Each entry starts on the picker with both amounts cleared.
        this.showShop(false);
    }

    @Override
    public final void onExit() {
        // Calls closeWindow on leaving, the same call the keypad and popup buttons use when they
        // dismiss.
        this.closeWindow();
    }

    /**
     * Dims a button to half alpha when com.welmelor.<keyName> is not installed.
     */
    private void updateButtonAlpha(final String keyName, final SpriteButton button) {
        // Game buttons compare alpha to exactly 1.0f, so these two values pick their shop or
        // market branch.
        if (this.activity.isAppInstalled(keyName)) {
            button.setAlpha(1.0f);
        }
        else {
            button.setAlpha(0.5f);
        }
    }

    /**
     * With open true, opens the shop for the game last picked, unless its version is too low;
     * otherwise, or on a failed check, goes back to the picker and clears both amounts.
     */
    void showShop(final boolean open) {
        // Cleared when the version check fails, which sends control on to the picker branch below.
        boolean canEnter = true;
        if (open) {
            // minimum version of the selected game
            int requiredVersion = 0;
            // Only BigRpg (1) and AttackTitan2 (4) have a minimum; MusicBox, Soybean and the
            // unpicked -1 keep 0.
            switch (this.selectedIndex) {
                case 1: {
                    requiredVersion = 36;
                    break;
                }
                case 4: {
                    requiredVersion = 4;
                    break;
                }
            }
            SessionState.getInstance();
            // Creates the VersionChecker singleton on first use.
            if (VersionChecker.instance == null) {
                VersionChecker.instance = new VersionChecker();
            }
            // For example BigRpg at version code 35 is below 36, so the popup opens and the picker
            // is shown.
            if (VersionChecker.getVersionCode(this.selectedKey) < requiredVersion) {
                this.showWindow("WrongVersionWindow");
                canEnter = false;
            }
            if (canEnter) {
                // Swaps windows: the picker goes to x 1000 and the shop comes to 0.
                this.mainWindow.setVisible(false);
                this.mainWindow.setPosition(1000, this.mainWindow.getY());
                this.shopWindow.setVisible(true);
                this.shopWindow.setPosition(0, this.shopWindow.getY());
                // Labels, exchange button and every slot are hidden first; the parts that apply
                // are shown again below.
                this.limitWarningLabel.setVisible(false);
                this.totalChangeLabel.setVisible(false);
                this.exchangeButton.setVisible(false);
                this.bigRpgSlot.setVisible(false);
                this.musicBoxSlot.setVisible(false);
                this.soybeanSlot.setVisible(false);
                this.attackTitan2Slot.setVisible(false);
                // Both inputs go back to the prompt text and both totals to the bare label.
                this.goldInput.setText(this.getString(R.string.textEditInput));
                this.appleInput.setText(this.getString(R.string.textEditInput));
                this.goldTotalLabel.setText(this.getString(R.string.textTotal));
                this.appleTotalLabel.setText(this.getString(R.string.textTotal));
                // Reads the fields the game button has just set.
                final String refreshTitle = this.selectedTitle;
                final String refreshKey = this.selectedSaveKey;
                final Sprite refreshSlot = this.selectedSlot;
                final int refreshGoldRate = this.goldRate.difference();
                final int refreshAppleRate = this.appleRate.difference();
                // The saved total is looked up through find by the game's save key and read under
                // that same key; a nonzero value shows the total line and the limit warning.
                final Preferences share = PreferenceBuilderFactory.getInstance().find(refreshKey);
                if (share != null) {
                    share.load();
                    if (share != null && this.showTotalChange(new ProtectedInteger(share.getInt(refreshKey)))) {
                        this.limitWarningLabel.setVisible(true);
                    }
                }
                // Only the picked game's slot is shown.
                refreshSlot.setVisible(true);
                this.shopTitleLabel.setText(refreshTitle);
                // The rate label ends in "1 : rate", so a gold rate of 5 reads as the label
                // followed by 1 : 5.
                this.goldRateLabel.setText(this.getString(R.string.textChangeRate) + " 1 : " + refreshGoldRate);
                this.appleRateLabel.setText(this.getString(R.string.textChangeRate) + " 1 : " + refreshAppleRate);
                // The BigRpg warning is chosen by comparing titles.
                if (this.selectedTitle.equals(this.getString(R.string.textBigRpg))) {
                    this.warningLabel.setVisible(true);
                }
                // Returning here skips the picker branch below.
                return;
            }
        }
        // Reached when closing or after a failed version check.
        this.mainWindow.setVisible(true);
        this.mainWindow.setPosition(0, this.mainWindow.getY());
        this.shopWindow.setVisible(false);
        this.shopWindow.setPosition(1000, this.shopWindow.getY());
        // Clearing both amounts keeps one game's totals out of the next game's shop.
        this.goldAmount.reset(0);
        this.appleAmount.reset(0);
        this.goldTotalLabel.setVisible(false);
        this.appleTotalLabel.setVisible(false);
        this.warningLabel.setVisible(false);
    }

    /**
     * Shows the combined converted total and returns true when it is nonzero; for zero it hides
     * the receive button, limit warning and total line and returns false.
     */
    boolean showTotalChange(final ProtectedInteger amount) {
        boolean hasChange = false;
        if (amount.difference() == 0) {
            this.receiveButton.setVisible(false);
            this.limitWarningLabel.setVisible(false);
            this.totalChangeLabel.setVisible(false);
        }
        else {
            this.totalChangeLabel.setVisible(true);
            this.totalChangeLabel.setText(this.getString(R.string.textTotalChange) + " " + amount.difference());
            // Centers within 480, then shifts 20 left, so a 200-wide label lands at (480 - 200) /
            // 2 - 20 = 120.
            this.totalChangeLabel.setPosition((480.0f - this.totalChangeLabel.getWidth()) / 2.0f - 20.0f, this.totalChangeLabel.getY());
            hasChange = true;
        }
        return hasChange;
    }

    /**
     * Recomputes the total for the field being edited as input times rate, for example 12 gold at
     * rate 5 gives 60, then shows gold plus apple totals.
     */
    final void recountTotal() {
        final int currentGoldRate = this.goldRate.difference();
        final int currentAppleRate = this.appleRate.difference();
        // Mode 0 updates neither amount, only the combined line below.
        switch (this.selectedMode) {
            case 1: {
                this.goldTotalLabel.setText(this.getString(R.string.textTotal) + " " + Integer.valueOf(this.goldInput.getText()) * currentGoldRate);
                // The stored amount is the same product the label shows.
                this.goldAmount.reset(currentGoldRate * Integer.valueOf(this.goldInput.getText()));
                break;
            }
            case 2: {
                this.appleTotalLabel.setText(this.getString(R.string.textTotal) + " " + Integer.valueOf(this.appleInput.getText()) * currentAppleRate);
                this.appleAmount.reset(currentAppleRate * Integer.valueOf(this.appleInput.getText()));
                break;
            }
        }
        // Combined from both stored amounts, so editing apple keeps the last gold total; 60 gold
        // plus 40 apple shows 100.
        this.showTotalChange(new ProtectedInteger(this.appleAmount.difference() + this.goldAmount.difference()));
    }

    /**
     * Caps the typed gold at the owned amount: at or above it the text becomes the owned value and
     * canInput turns false, and the return says whether it capped. With 250 owned, 300 typed gives
     * 250, and 250 typed also locks input.
     */
    boolean clampGoldInput() {
        boolean changed = false;
        if (Integer.valueOf(this.goldInput.getText()) >= this.gameData.getGold()) {
            this.canInput = false;
            this.goldInput.setText("" + this.gameData.getGold());
            changed = true;
        }
        return changed;
    }

    /**
     * Same rule for apple, against the owned apple count.
     */
    boolean clampAppleInput() {
        boolean changed = false;
        if (Integer.valueOf(this.appleInput.getText()) >= this.gameData.getApple()) {
            this.canInput = false;
            this.appleInput.setText("" + this.gameData.getApple());
            changed = true;
        }
        return changed;
    }

    /**
     * Rewrites the top-bar gold and apple counts from GameData.
     */
    void refreshOwnedLabels() {
        this.ownedGoldLabel.setText("" + this.gameData.getGold());
        this.ownedAppleLabel.setText("" + this.gameData.getApple());
    }

}
