package com.najlepsieonlinefilmy.data.model.upcoming;

import java.io.Serializable;

// Gson model of an upcoming title, passed to its details screen.
public class Upcoming implements Serializable {
}
