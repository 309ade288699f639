package downloadentries;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.najlepsieonlinefilmy.data.local.Converters;

import java.util.UUID;

// Room entity of an extra entry stored with a download, keyed by its own id and the download id.
@TypeConverters(Converters.class)
@Entity(tableName = "download_entries")
public class PieceEntry {

    /**
     * Leave 0 on insert and Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Stored through Converters, which the class-level annotation names.
     */
    public UUID infoId;
}
