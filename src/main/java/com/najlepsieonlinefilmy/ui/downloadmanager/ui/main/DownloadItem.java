package com.najlepsieonlinefilmy.ui.downloadmanager.ui.main;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import downloadentries.DownloadEntry;

// A download row of the downloads screen, holding its stored entry (a finished row) or its download (a queued row).
public class DownloadItem {

    /**
     * The stored entry of a finished row; a queued row uses download instead.
     */
    public DownloadEntry info;
    public DownloadInfo download;
}
