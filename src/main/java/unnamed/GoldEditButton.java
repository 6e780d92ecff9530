package unnamed;

/**
 * Button that switches the shop scene into mode 1 and resets the gold input to zero.
 */
final class GoldEditButton extends SpriteButton {
	private ShopScene owner;

	GoldEditButton(ShopScene owner, BaseScene scene,
			float x, float y, TextureRegion textureRegion) {
		// The position is fixed at (40, 0); the given coordinates are ignored.
		super(scene, 40.0F, 0.0F, textureRegion);
		this.owner = owner;
	}

	@Override
	public final void onPress() {
		// While the receive button is showing, the press is refused with the forbid sound and no
		// state changes.
		if (this.owner.receiveButton.isVisible()) {
			this.owner.playSound("SeForbid");
		} else {
			this.owner.playSound("SeClick");
			this.owner.selectedMode = 1;
			this.owner.exchangeButton.setVisible(false);
			this.owner.goldTotalLabel.setVisible(true);
			// Input is enabled before the window opens, so the first key press is accepted.
			this.owner.canInput = true;
			this.owner.goldInput.setText("0");
			// The amount is reset before recountTotal so the total is recomputed from the zeroed
			// input.
			this.owner.goldAmount.reset(0);
			this.owner.recountTotal();
			this.owner.showWindow("InputWindow");
		}
	}
}
