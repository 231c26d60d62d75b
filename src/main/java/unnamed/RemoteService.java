/*
 * Binder-facing contract for a remote service: read its status and token, register a callback, and
 * start or stop it.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface
{
    String getStatus() throws RemoteException;

    String getToken() throws RemoteException;

    void setCallback(final ServiceCallback callback) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
