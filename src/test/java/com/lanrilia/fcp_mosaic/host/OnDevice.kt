package com.lanrilia.fcp_mosaic.host

import org.junit.After
import org.junit.Before

/** A test class whose every test runs on a freshly booted device (server, media store, providers). */
abstract class OnDevice {
    @Before
    fun boot() = Device.boot()

    @After
    fun shutdown() = Device.shutdown()
}
