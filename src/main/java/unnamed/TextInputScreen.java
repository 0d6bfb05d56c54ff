/*
 * Adapts a TextBox to Screen: addAction and setListener map onto its command methods, and
 * sizeChanged does nothing.
 */
package unnamed;

import javax.microedition.lcdui.TextBox;

public class TextInputScreen extends TextBox implements Screen {

    public TextInputScreen(String header, String preset, int len, int flag) {
        super(header, preset, len, flag);
    }


    public void addAction(Command cmd) {
        super.addCommand(cmd);
    }

    public void sizeChanged(int w, int h) {
    }

    public void setListener(CommandListener listener) {
        // The listener is wrapped in a CommandListenerAdapter that also holds this screen.
        super.setCommandListener(new CommandListenerAdapter(listener, this));
    }
}
