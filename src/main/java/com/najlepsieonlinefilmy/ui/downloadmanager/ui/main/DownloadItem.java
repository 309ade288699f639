package com.najlepsieonlinefilmy.ui.downloadmanager.ui.main;

import downloadentries.DownloadEntry;

// A download row of the downloads screen, holding its stored entry.
public class DownloadItem {

    public DownloadEntry info;
}
