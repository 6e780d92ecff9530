package unnamed;

/**
 * Button that switches the shop scene into mode 2 and resets the apple input to zero.
 */
final class AppleEditButton extends SpriteButton {
	private ShopScene owner;

	AppleEditButton(ShopScene owner, BaseScene scene,
			float x, float y, TextureRegion textureRegion) {
		super(scene, 40.0F, 20.0F, textureRegion);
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
			this.owner.selectedMode = 2;
			this.owner.appleTotalLabel.setVisible(true);
			this.owner.exchangeButton.setVisible(false);
			// Input is enabled only on this path. A refused press leaves canInput as it was.
			this.owner.canInput = true;
			this.owner.appleInput.setText("0");
			// The amount is reset before recountTotal so the total is recomputed from the zeroed
			// input.
			this.owner.appleAmount.reset(0);
			this.owner.recountTotal();
			// The window opens last, so it shows the zeroed input and the recomputed total.
			this.owner.showWindow("InputWindow");
		}
	}
}
