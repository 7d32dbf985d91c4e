package com.selnovio.marta;

/** Opens AppTestSupport to tests in other packages. */
import com.selnovio.marta.ui.activity.MainActivity;

public abstract class AppTestSupportAccess extends AppTestSupport {
    @Override
    public MainActivity startMain() {
        return super.startMain();
    }
}
