/*
 * Base for packets sent to the server. send has the subclass fill the body, optionally deflates
 * it, prefixes the type byte and body length, and queues the frame on the client's outgoing list
 * for flushOutgoing to write.
 */
package com.fenbeza.ui;

import java.util.zip.Deflater;

public abstract class OutgoingPacket {
   private final byte type;
   private final ProtocolWriter buffer;

   public abstract void writeBody(ProtocolWriter writer);

   public OutgoingPacket(byte packetType, int bufferSize) {
      this.type = packetType;
      // A negative size leaves no writer; the one-argument constructor passes 0.
      this.buffer = bufferSize < 0 ? null : new ProtocolWriter(bufferSize);
   }

   public OutgoingPacket(byte packetType) {
      this(packetType, 0);
   }

   public void send(NetworkClient client) {
      this.writeBody(this.buffer);
      ProtocolWriter writer = this.buffer;
      byte packetType = this.type;
      if (writer.compressed) {
         Deflater deflater = new Deflater(-1, true);
         deflater.setInput(writer.data, 0, writer.size);
         deflater.finish();
         writer.size = deflater.deflate(writer.data);
         deflater.end();
      }
      // The length recorded is that of the body after any compression.
      int bodyLength = writer.size;
      writer.appendByte(packetType);
      writer.writeInt(bodyLength);
      // The header was appended after the body; move it to the front.
      byte[] frame = new byte[writer.size];
      // With a 10-byte body and 5 header bytes, the header lands at 0-4 and the body at 5-14.
      System.arraycopy(writer.data, bodyLength, frame, 0, writer.size - bodyLength);
      System.arraycopy(writer.data, 0, frame, writer.size - bodyLength, bodyLength);
      writer.size = 0;
      writer.data = null;
      client.outgoing.add(frame);
   }
}
