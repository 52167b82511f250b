/*
 * Receives the active configuration as one string; the tests read it as JSON holding an app_id.
 */
package com.pridatro.clusteresdk39.callback;

public interface IActiveConfiguration {
    void activeConfiguration(String data);
}
