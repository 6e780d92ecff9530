package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Binder interface. Both calls can throw RemoteException across process boundaries.
 */
public interface IAdCallback extends IInterface {
    void notifyDone() throws RemoteException;

    void onReport(Map map, long time, String text, List list) throws RemoteException;
}
