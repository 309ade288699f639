// Stand-in for Yandex Metrica's RTM DataSender: the sender the app keeps a reference to.
package com.yandex.metrica.rtm.client;

public interface DataSender {
}
