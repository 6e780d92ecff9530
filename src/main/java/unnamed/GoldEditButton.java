package unnamed;

/**
 * Button that switches the exchange scene into mode 1 and resets the gold input to zero.
 */
final class GoldEditButton extends SpriteButton {
	private ShopScene scene;

	GoldEditButton(ShopScene paramExchangeScene, BaseScene paramBaseScene,
			float paramFloat1, float paramFloat2, TextureRegion textureRegion) {
		super(paramBaseScene, 40.0F, 0.0F, textureRegion);
		this.scene = paramExchangeScene;
	}

	@Override
	public final void onPress() {
		// While the receive button is showing, the press is refused with the forbid sound and no
		// state changes.
		if (this.scene.receiveButton.isVisible()) {
			this.scene.playSound("SeForbid");
		} else {
			this.scene.playSound("SeClick");
			this.scene.selectedMode = 1;
			this.scene.exchangeButton.setVisible(false);
			this.scene.goldTotalLabel.setVisible(true);
			this.scene.canInput = true;
			this.scene.goldInput.setText("0");
			// The amount is reset before clearTasks so the total is recomputed from the zeroed
			// input.
			this.scene.goldAmount.reset(0);
			this.scene.clearTasks();
			this.scene.showWindow("InputWindow");
		}
	}
}
