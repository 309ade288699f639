package com.najlepsieonlinefilmy.data.model.suggestions;

// Gson model of the server answer to a title suggestion.
public class Suggest {
}
