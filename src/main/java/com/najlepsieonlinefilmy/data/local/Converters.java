package com.najlepsieonlinefilmy.data.local;

import androidx.room.TypeConverter;

import java.util.UUID;

// Room type converters: download ids (UUID) are stored as text.
public class Converters {

    @TypeConverter
    public static String fromUuid(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    @TypeConverter
    public static UUID toUuid(String value) {
        // Null passes through both ways. Text that is not a UUID throws IllegalArgumentException.
        return value == null ? null : UUID.fromString(value);
    }
}
