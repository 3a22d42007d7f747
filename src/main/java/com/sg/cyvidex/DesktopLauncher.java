/*
 * Opens the game in a desktop window of the game's 480x800 size, giving GMain a
 * DesktopCrossInterface. It also swaps the backend's input for one whose text-input requests open
 * a Swing dialog.
 */
package com.sg.cyvidex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import javax.swing.JOptionPane;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("cyvidex");
		config.setWindowedMode(GMain.gameWidth(), GMain.gameHeight());
		new Lwjgl3Application(new GMain(new DesktopCrossInterface()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					// The desktop backend only cancels text input: ask with a Swing dialog instead.
					@Override
					public void getTextInput(TextInputListener listener, String title, String text, String hint) {
						// The dialog blocks, so it runs on its own thread. The answer goes back
						// through postRunnable, so the listener runs on the render thread like the
						// rest of the game loop.
						new Thread(() -> {
							Object answer = JOptionPane.showInputDialog(null, hint, title,
									JOptionPane.QUESTION_MESSAGE, null, null, text);
							Gdx.app.postRunnable(() -> {
								if (answer == null) {
									listener.canceled();
								} else {
									listener.input((String) answer);
								}
							});
						}).start();
					}
				};
			}
		};
	}
}
