package unnamed;

/**
 * Button that switches the exchange scene into mode 2 and resets the coin input to zero.
 */
final class AppleEditButton extends SpriteButton {
	private ShopScene scene;

	AppleEditButton(ShopScene paramExchangeScene, BaseScene paramBaseScene,
			float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion) {
		super(paramBaseScene, 40.0F, 20.0F, paramITextureRegion);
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
			this.scene.selectedMode = 2;
			this.scene.coinTotalLabel.setVisible(true);
			this.scene.exchangeButton.setVisible(false);
			this.scene.canInput = true;
			this.scene.coinInput.setText("0");
			// The amount is reset before clearTasks so the total is recomputed from the zeroed
			// input.
			this.scene.coinAmount.reset(0);
			this.scene.clearTasks();
			this.scene.showWindow("InputWindow");
		}
	}
}
