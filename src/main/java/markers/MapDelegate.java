/*
 * Routes map marker events to MarkerRegistry listener holders and registers itself as the callback
 * for them. Each marker method looks the marker up in the inherited map s and casts the hit to
 * MarkerRegistry. It then forwards to that registry's matching listener, doing nothing when the
 * marker is unknown or the listener is unset. i() sends five callback objects wrapping this
 * through the stub held by q. h is the per-marker step that MarkerRegistry.clearAll runs before
 * dropping a marker's entry from s.
 */
package markers;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import g0.d_2;

import app.consent3.p_2;

import ma.h_2;
import ma.m_2;
import ma.n_2;
import ma.o_2;

import na.k_2;

public final class MapDelegate extends d_2 implements ma.a_2, ma.c_2, ma.d_2, ma.b_2 {
    @Override
    public final void b(oa.d_2 marker) {
        // The lookup is keyed by the marker object itself, so it relies on oa.d_2's equals and
        // hashCode. A missing registry or listener leaves the event unhandled.
        MarkerRegistry registry = (MarkerRegistry) s.get(marker);
        if (registry != null) {
            ma.a_2 listener = registry.infoWindowListener;
            if (listener != null) {
                listener.b(marker);
            }
        }
    }

    @Override
    public final boolean d(oa.d_2 marker) {
        // Returns the long-click listener's result, or false when no registry or listener is
        // found.
        MarkerRegistry registry = (MarkerRegistry) s.get(marker);
        if (registry != null) {
            ma.c_2 listener = registry.longClickListener;
            if (listener != null) {
                return listener.d(marker);
            }
        }
        return false;
    }

    @Override
    public final void e(oa.d_2 marker) {
        MarkerRegistry registry = (MarkerRegistry) s.get(marker);
        if (registry != null) {
            ma.b_2 listener = registry.dragListener;
            if (listener != null) {
                listener.e(marker);
            }
        }
    }

    @Override
    public final void h(Object o) {
        oa.d_2 marker = (oa.d_2) o;
        // getClass() makes a null marker fail with NullPointerException before the stub call.
        marker.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            fa.a_2 impl = (ja.a_2) marker.a;
            // Sends code 1 with a fresh parcel from impl.d() to marker.a's stub. Any
            // RemoteException is rethrown as the unchecked RuntimeRemoteException, so callers such
            // as clearAll handle no checked exception.
            impl.k(impl.d(), 1);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void i() {
        // When q is null, no callbacks are registered and the method returns without effect.
        p_2 source = (p_2) this.q;
        if (source != null) {
            // registers this object as the map's callback for each listener transaction
            source.getClass();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fa.a_2 stub = (k_2) source.a_4;
                n_2 callback = new n_2(this);
                // Every block follows one pattern: take a parcel from stub.d(), write the callback
                // into it with ja.d_2.c, then pass it to stub.k with its own code (32, 84, 30, 31
                // and 33 for n_2, o_2, h_2, m_2 and ma.p_2). A RemoteException in any block skips
                // the registrations after it.
                Parcel parcel = stub.d();
                ja.d_2.c(parcel, callback);
                stub.k(parcel, 32);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            source.getClass();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fa.a_2 stub = (k_2) source.a_4;
                o_2 callback = new o_2(this);
                Parcel parcel = stub.d();
                ja.d_2.c(parcel, callback);
                stub.k(parcel, 84);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            source.getClass();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fa.a_2 stub = (k_2) source.a_4;
                h_2 callback = new h_2(this);
                Parcel parcel = stub.d();
                ja.d_2.c(parcel, callback);
                stub.k(parcel, 30);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            source.getClass();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fa.a_2 stub = (k_2) source.a_4;
                m_2 callback = new m_2(this);
                Parcel parcel = stub.d();
                ja.d_2.c(parcel, callback);
                stub.k(parcel, 31);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            source.getClass();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fa.a_2 stub = (k_2) source.a_4;
                ma.p_2 callback = new ma.p_2(this);
                Parcel parcel = stub.d();
                ja.d_2.c(parcel, callback);
                stub.k(parcel, 33);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    public MapDelegate(p_2 source) {
        super(source);
    }
}
