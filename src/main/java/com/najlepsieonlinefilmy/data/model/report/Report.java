package com.najlepsieonlinefilmy.data.model.report;

// Gson model of the server answer to a report.
public class Report {
}
