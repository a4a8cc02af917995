/*
 * Defines the call transcript selection text that VoiceRecordingQuery interpolates, compiled under
 * the JVM class name VoiceRecordingQueryKt.
 */
@file:JvmName("VoiceRecordingQueryKt")

package com.lanvaria.ionicapp410897.network.queries.phones

/**
 * Each item gives the speaker, content, type, start and end time. The next and previous fields
 * each carry a message and a recording uid.
 */
const val callTranscriptQuery = """callTranscript {
                businessDeviceLabel
                contactLabel
                items {
                    content
                    endTime
                    speaker
                    startTime
                    type
                }
                next {
                    message
                    recordingUid
                }
                previous {
                    message
                    recordingUid
                }
            }"""
