/*
 * Binder IPC interface for a remote service answering three queries. asInterface returns the local
 * object when the binder lives in this process and implements the interface, and otherwise wraps
 * it in Proxy2. Each proxy call writes the interface token, sends a fixed transaction code,
 * rethrows any remote exception, then reads the reply.
 */
package device.cellinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface QosService extends IInterface {
	boolean isQosRunning() throws RemoteException;

	boolean isQosEnabled() throws RemoteException;

	String getQosInfo() throws RemoteException;

	abstract public static class Stub extends Binder implements QosService {

		public static QosService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface("com.qihoo360.qos.aidl.IQOSService");
			if (iin != null && iin instanceof QosService) {
				return (QosService) iin;
			}
			return new Proxy2(obj);
		}

		public static final class Proxy2 implements QosService {
			public IBinder remote;

			public Proxy2(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return remote;
			}

			/**
			 * Sends transaction code 1; a nonzero int in the reply means true. Both parcels are
			 * recycled in the finally block even when transact throws.
			 */
			public boolean isQosRunning() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result=false;							
				try {
					data.writeInterfaceToken("com.qihoo360.qos.aidl.IQOSService");
					remote.transact(1, data, reply, 0);
					reply.readException();
					_result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			public boolean isQosEnabled() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result=false;
				try {
					data.writeInterfaceToken("com.qihoo360.qos.aidl.IQOSService");
					remote.transact(2, data, reply, 0);
					reply.readException();
					_result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			public String getQosInfo() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String _result;
				try {
					data.writeInterfaceToken("com.qihoo360.qos.aidl.IQOSService");
					// Uses transaction code 4; the string read from the reply may be null.
					remote.transact(4, data, reply, 0);
					reply.readException();
					_result = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return _result;
			}
		}

	}

}
