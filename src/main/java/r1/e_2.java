package r1;

import androidx.sqlite.db.SupportSQLiteProgram;

// A SQL query with its arguments (the merged app.payment.Task, kind 2): f binds the arguments, d gives the SQL.
public interface e_2 {

    void f(SupportSQLiteProgram statement);

    String d();
}
