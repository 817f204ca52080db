package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ids that SpeedReportActivity's @OnClick writes as numbers must be the ones R gives those names. */
public class IdsTest {

    @Test
    public void numericIdsMatchTheirNames() {
        assertEquals(2131296472, R.id.backImage);
        assertEquals(2131296509, R.id.bottomClose);
        assertEquals(2131297898, R.id.rlBotm);
        assertEquals(2131298842, R.id.viewBottomSheet);
    }
}
