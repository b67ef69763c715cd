// Stand-in for the game engine: a line of text in a bitmap font.
package text;

import scene.Layer;

public class Text extends Layer {
	private BitmapFont font;
	private String text;

	public Text(BitmapFont font, String text) {
		super(0, 0);
		setText(font, text);
	}

	public void setText(BitmapFont font, String text) {
		this.font = font;
		setText(text);
	}

	public void setText(String text) {
		this.text = text;
		setSize(measure(text), font.getLineHeight());
	}

	protected float measure(String text) { return font.getStringWidth(text); }

	public String getText() { return text; }

	public BitmapFont getFont() { return font; }
}
