/*
 * Turns each insert status update into a message shown by MainActivity.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import app.resource.Resource;

import com.rensatec.fakemessenger.ui.main.MainActivity;

public final class InsertObserver<T> implements Observer<T> {


    public InsertObserver(MainActivity activity) {
        this.activity = activity;
    }

    // Reports the status of an insert to the activity.
    @Override
    public void onChanged(T it) {
        // The value is cast to Resource without a check, so a LOADING update shows as "INSERT :
        // LOADING".
        Resource resource = (Resource)it;
        MainActivity.showMessage(this.activity, "INSERT : " + resource.status.toString());
    }
    public final MainActivity activity;
}
