// Stand-in for LWJGL 2's Mouse (no window or natives here): the game's mouse as its input step keeps it (buttons held, the last event's press or release, the wheel's turn since last read).
package org.lwjgl.input;

import unnamed.GameSession;

public final class Mouse {
    private Mouse() {
    }

    public static boolean isButtonDown(int button) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        return game != null && game.heldButtons.contains(button);
    }

    public static boolean getEventButtonState() {
        final GameSession game = GameSession.getInstance(new Object[0]);
        return game != null && game.mouseEventPressed;
    }

    public static int getDWheel() {
        final GameSession game = GameSession.getInstance(new Object[0]);
        if (game == null) {
            return 0;
        }
        final int turned = game.mouseWheel;
        game.mouseWheel = 0;
        return turned;
    }
}
