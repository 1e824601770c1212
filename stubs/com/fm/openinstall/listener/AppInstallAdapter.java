// Stand-in for OpenInstall's install listener (not served by any registry).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppInstallAdapter {
    void onInstall(AppData installData);
}
