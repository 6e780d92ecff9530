package unnamed;

import android.os.Handler;
import android.os.Message;

final class InitHandler extends Handler {
    private AdSession owner;

    InitHandler(AdSession owner) {
        this.owner = owner;
    }

    /**
     * Message 0 comes from AdSession.run after a successful fetch. Each server command is run in
     * document order on this handler's thread.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:

                AdLog.debug("init", "exeVector=" + owner.config.exeList);
                if (owner.config.exeList != null && owner.config.exeList.size() > 0) {
                    for (int i = 0; i < owner.config.exeList.size(); i++) {
                        String command = (String) owner.config.exeList.elementAt(i);
                        owner.commandHandler.handleCommand(command);
                    }
                }
                break;
            default:
                break;
        }
    }
}
