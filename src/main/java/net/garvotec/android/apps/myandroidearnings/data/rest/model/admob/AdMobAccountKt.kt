package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob
