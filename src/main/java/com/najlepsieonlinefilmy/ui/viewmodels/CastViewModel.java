package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.data.model.credits.Cast;

// View model of the cast details screen: the details of the actor shown.
public class CastViewModel extends ViewModel {

    public final MutableLiveData<Cast> castDetails = new MutableLiveData<>();
}
