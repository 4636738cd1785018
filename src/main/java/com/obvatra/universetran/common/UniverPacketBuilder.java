/*
 * Splits a serialized IUniverseTranObj and its listed files into packets for sending, and
 * reassembles them on receipt. A sender calls preparePacketBuilder once, then calls GetTranPacket
 * until it returns null. Each packet starts with a 64-byte header: the marker, then five longs
 * (packet length, total length, packet count, object length, packet index). The body follows with
 * object bytes first, then file bytes in list order. A receiver feeds raw bytes to SetRevPacket,
 * which writes files to disk, or to SetRevPacketToBuff, which keeps a byte range per file in
 * memory. All progress lives in instance fields, so packets must be handled in order.
 */
package com.obvatra.universetran.common;

import com.obvatra.xmanager.common.Ads;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class UniverPacketBuilder {

	private static final String TAG = "";

	private static String PacketHeader = "";
	/**
	 * Fixed header size. The five longs take 40 bytes, leaving 24 for the marker, and the body
	 * always starts at this offset.
	 */
	private static int PackHeadLen = 64;
	private static SecureRandom mySecureRand = new SecureRandom();
	private static Random myRand;
	private static String s_id;
	/**
	 * Seeds Random once from SecureRandom. s_id holds the local host's text form and stays null if
	 * the host cannot be resolved. Both are used only by getRandomGUID.
	 */
	static 
	{
                long secureInitializer = mySecureRand.nextLong();
                myRand = new Random(secureInitializer);
             try {
 				s_id = InetAddress.getLocalHost().toString();
 			} catch (UnknownHostException e) {
 				e.printStackTrace();
 			}
        }
	private int PacketLen;
	private String StoreDirectory;

	private int PacketDataLen;
	// 每次读文件时的最大数据缓冲区
	private byte[] TranData;
	// 需要传输的总数据数量
	private long TotalTranLen;
	private long TotalPacketCount;
	/**
	 * When sending, the index of the next packet to build. When receiving, the index the next
	 * packet must carry, or it is rejected.
	 */
	private long CurrentPacketIndex;
	private long TranObjectLen;

	private ByteBuffer TranBuffer;
	/**
	 * Serialized object bytes. preparePacketBuilder fills them when sending; they are assembled
	 * slice by slice when receiving.
	 */
	private byte[] ObjData;
	private IUniverseTranObj TranObject;
	/**
	 * The file SetRevPacket is writing. It stays open across calls, so one file can span many
	 * packets.
	 */
	private BufferedOutputStream FileWrite;
	/**
	 * The file GetTranPacket is reading. It stays open across calls until the file's last byte has
	 * been packed.
	 */
	private BufferedInputStream FileRead;

	/**
	 * Index in the file list of the file currently being sent or received.
	 */
	private int CurrentReadFileIndex;
	// 当前已经读取的文件长度
	private long CurReadSize;
	/**
	 * Object bytes received so far. File data is handled only once this reaches TranObjectLen.
	 */
	private long CurHeadRead;
	private boolean CurTranFinish;
	/**
	 * Files completed by SetRevPacketToBuff, in arrival order.
	 */
	private List mFileAds =new ArrayList<Ads>();
    /**
     * The Ads being filled for the current file. It is null between files.
     */
    private Ads mAdstmp=null;
    private long filetotallenth=0;

	// 对象段只读本协议传送的类：本协议两个包中的类和下面这些类，其余的类一律拒绝
	private static final List TranClasses = Arrays.asList("java.util.ArrayList",
			"java.util.HashMap", "java.lang.Integer", "java.lang.Short", "java.lang.Number", "java.lang.Enum", "[B");

	/**
	 * Checks each class named in the stream before loading it. Any other name raises
	 * InvalidClassException, which both receive methods turn into UniverseTranException.
	 */
	private static class TranObjectInputStream extends ObjectInputStream {
		TranObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc)
				throws IOException, ClassNotFoundException {
			String name = desc.getName();
			if (!name.startsWith("com.obvatra.universetran.common.")
					&& !name.startsWith("com.obvatra.xmanager.common.")
					&& !TranClasses.contains(name))
				throw new InvalidClassException(name, "不是本协议传送的类");
			return super.resolveClass(desc);
		}
	}

	public UniverPacketBuilder(int nPacketLen, String sStoreDirectory) {
		PacketLen = nPacketLen;
		StoreDirectory = sStoreDirectory;

		// nPacketLen must exceed 64. For example, 1024 gives PacketDataLen 960, which also sizes
		// the TranData read buffer.
		PacketDataLen = PacketLen - PackHeadLen;
		TranData = new byte[PacketDataLen];

		CurrentPacketIndex = 0;
		CurHeadRead = 0;
		CurTranFinish = false;

	}

	// 准备发送的UniverseTranObj对象
	public int preparePacketBuilder(IUniverseTranObj pTranObj) {
		// Measures the files, serializes the object and resets the send counters. The result is
		// always 0; an IOException is only printed.
		TranObject = pTranObj;
		TotalTranLen = 0;

		ByteArrayOutputStream ObjByteOutput = new ByteArrayOutputStream(1000);

		try {
			ArrayList TranFileList = pTranObj.getTranFileList();
			if (TranFileList != null) {
				for (int i = 0; i < TranFileList.size(); i++) {
					File f = new File(((TranFile) TranFileList.get(i))
							.getFileName());
					// Each size is stored in its TranFile before the object is serialized, so the
					// receiver gets every size from the object itself.
					RandomAccessFile fileAccess = new RandomAccessFile(f, "r");

					TotalTranLen += fileAccess.length();
					((TranFile) TranFileList.get(i)).setFileSize(fileAccess.length());
					fileAccess.close();
				}
			}

			ObjectOutputStream oos = new ObjectOutputStream(
					new BufferedOutputStream(ObjByteOutput));
			// Pushes the serialization stream header out immediately.
			oos.flush();

			oos.writeObject(pTranObj);
			// Without this flush the BufferedOutputStream could still hold bytes, and ObjData
			// would come out short.
			oos.flush();

			ObjData = ObjByteOutput.toByteArray();
			TotalTranLen += ObjData.length;
			// Ceiling division. Example: a 500-byte object plus a 2000-byte file is 2500 bytes,
			// and (2500+959)/960 = 3 packets.
			TotalPacketCount = (TotalTranLen + PacketDataLen - 1)
					/ PacketDataLen;

			// 当前已经发送的包
			CurrentPacketIndex = 0;
			TranBuffer = ByteBuffer.allocate(PacketLen);
			CurrentReadFileIndex = 0;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * @param RevBuffer
	 *            :接收到的字节流
	 * @return 未处理完的剩余字节，没有则为null
	 * @throws UniverseTranException
	 */
	public ByteBuffer SetRevPacket(ByteBuffer RevBuffer)
			throws UniverseTranException {
		byte[] CheckHeadBuffer = new byte[PacketHeader.length()];
		String sHead = "";

		// Reset on every call. It reports only a transfer that completes during this call.
		CurTranFinish = false;

		boolean isBreak = false;
		// Each pass consumes one whole packet. Fewer than 64 remaining bytes cannot hold a header,
		// so they are left for the caller.
		while ((RevBuffer.limit() - RevBuffer.position()) >= PackHeadLen
				&& !isBreak) {
			if ((RevBuffer.limit() - RevBuffer.position()) >= (PacketLen * 2)) {

			}

			// Start of this packet. It is used to rewind on a partial packet, to find the body at
			// CurPosition+64, and to bound file reads to this packet.
			int CurPosition = RevBuffer.position();

			// 每次读到的字节流长度大于数据包头长度
			// 1： 读取数据包头所对应的字节流长度
			RevBuffer.get(CheckHeadBuffer);

			// 2： 判断数据包头是否符合要求
			if (!(new String(CheckHeadBuffer).equals(PacketHeader))) {
				throw new UniverseTranException("");
			}

			long PackLen = RevBuffer.getLong();

			// 3： 读取数据包长度，如果数据长度比当前读到的字节流长则等下次数据读到缓冲区
			if (PackLen > (RevBuffer.limit() - CurPosition)) {
				// PackLen covers header plus body. If the whole packet has not arrived, the
				// position returns to its start so the returned remainder begins with the header.
				RevBuffer.position(CurPosition);
				isBreak = true;
				break;
			}

			// 取出： 总数据长度
			TotalTranLen = RevBuffer.getLong();
			// 取出，总包数据
			TotalPacketCount = RevBuffer.getLong();
			// 4：取得当前UniverseTranObj对象的长度
			TranObjectLen = RevBuffer.getLong();
			// 5： 取出当前数据包的ID
			long PackIndex = RevBuffer.getLong();
			// 跳到数据包体的起始位置
			RevBuffer.position(PackHeadLen + CurPosition);

			// Packets must arrive in order from 0. A gap or repeat aborts the receive.
			if (CurrentPacketIndex != PackIndex)
				throw new UniverseTranException("");
			// 第一个包时，按对象长度分配UniverseTranObj的字节数组
			if (0 == CurrentPacketIndex)
				ObjData = new byte[(int) TranObjectLen];
			// 6： 读取数据包体的数据并保存在对应的Object对象值中去
			if (CurHeadRead < TranObjectLen) {
				// Copies at most one payload of object bytes, at offset CurHeadRead. Example: a
				// 500-byte object with 960-byte payloads arrives entirely in packet 0, and that
				// packet's remaining 460 bytes are file data.
				int TobjectMoveSize = (int) Math.min(TranObjectLen
						- CurHeadRead, PacketDataLen);
				RevBuffer.get(ObjData, (int) CurHeadRead, TobjectMoveSize);
				CurHeadRead += Math.min(TranObjectLen - CurHeadRead,
						PacketDataLen);
				// 7：判断对应的Object对象是否已经读取完成
				if (CurHeadRead >= TranObjectLen) {
					ByteArrayInputStream ByteInput = new ByteArrayInputStream(
							ObjData);
					// 8：定义相应的Object对象
					try {
						ObjectInputStream ois = new TranObjectInputStream(
								new BufferedInputStream(ByteInput));

						// 9：读取Object对象
						TranObject = (IUniverseTranObj) ois.readObject();

						ois.close();

						// 10：把Object中的文件名称指向本地空间
						ArrayList TranFileList = TranObject.getTranFileList();
						for (int i = 0; i < TranFileList.size(); i++) {
							String OldFileName = ((TranFile) TranFileList
									.get(i)).getFileName();

							// Keeps the text after the last '/', so "/data/in/a.txt" becomes
							// "a.txt". StoreDirectory is prepended as is, so it needs its own
							// trailing separator.
							String sTmpFileName = OldFileName
									.substring(OldFileName.lastIndexOf("/") + 1);

							if (null == sTmpFileName)
								throw new UniverseTranException("");

							((TranFile) TranFileList.get(i))
									.setFileName(this.StoreDirectory
											+ sTmpFileName);

						}

						CurrentReadFileIndex = 0;

					} catch (ClassNotFoundException e) {

						throw new UniverseTranException("");
					} catch (IOException e) {

						throw new UniverseTranException("");
					}
				}
			}

			// 11: 如果对应的传输对象已经读取完成，再读取相应的文件流
			if (CurHeadRead >= TranObjectLen) {

				ArrayList TranFileList = TranObject.getTranFileList();
				if (CurrentReadFileIndex < TranFileList.size()) {

					do {
                         // Stops at the end of this packet or of the received data. FileWrite,
                         // CurReadSize and CurrentReadFileIndex carry a partly written file over
                         // to the next packet.
                         if (((RevBuffer.position() - CurPosition) >= PacketLen)
								|| (RevBuffer.position() >= RevBuffer.limit())) {
                         	
							break;
						}
						TranFile mTranFile = (TranFile) TranFileList
								.get(CurrentReadFileIndex);
						// A file is opened when its first byte arrives. FileOutputStream replaces
						// any existing file at that path.
						if (FileWrite == null) {
							try {
								FileWrite = new BufferedOutputStream(
										new FileOutputStream(mTranFile
												.getFileName()));
								CurReadSize = 0;
								filetotallenth=mTranFile.getFileSize();
							} catch (FileNotFoundException e) {
								throw new UniverseTranException(
										""
												+ ((TranFile) TranFileList
														.get(CurrentReadFileIndex))
														.getFileName());
							}
						}

						try {
							// Takes what is left of this packet, capped by the file's remaining
							// bytes, so a packet that ends one file continues straight into the
							// next. Example: a 2000-byte file arrives as 460, 960 and 580 bytes.
							// RevBuffer's position indexes array() directly, so it must be a heap
							// buffer with array offset 0.
							int CurPacketFileData = (int) Math
									.min(
											(Math
													.min(PacketLen
															+ CurPosition,
															RevBuffer.limit()) - RevBuffer
													.position()),
											mTranFile.getFileSize()
													- CurReadSize);
			                /** 文件流保存到本地文件 */
		                	FileWrite.write(RevBuffer.array(), RevBuffer
									.position(), CurPacketFileData);
		                	FileWrite.flush();
					    	RevBuffer
							.position(RevBuffer.position()
									+ CurPacketFileData);

	
							CurReadSize = CurReadSize + CurPacketFileData;
							
							// 如果当前已经读取的文件总数据等于当前成功读取的文件总数据，需要关闭文件流，释放内存
						
							if (CurReadSize >=  mTranFile
                                  .getFileSize()) {
							
								// Nulling FileWrite makes the next pass open the following file.
								FileWrite.close();

								FileWrite = null;

								// 转到下一个文件
								CurrentReadFileIndex++;

							}
						} catch (IOException e) {

							throw new UniverseTranException(
									"" + mTranFile.getFileName() + e.getMessage());
						}
					} while (CurrentReadFileIndex != TranFileList.size());

				
					// False here means the loop left because the packet ran out; the transfer
					// continues with the next packet.
					if (CurrentReadFileIndex == TranFileList.size())
						CurTranFinish = true;

				} else{
					// An object with no files finishes as soon as the object is read.
					CurTranFinish = true;
				}
				// 当没有文件需要读取的时候，表示传输已经完成
			}
			// Counts every consumed packet, including those holding only object bytes.
			CurrentPacketIndex++;

			// Clears the counters so the same instance can receive the next transfer from packet
			// 0. TranObject stays available through getTranObject.
			if (CurTranFinish) {
				TotalTranLen = 0;
				TotalPacketCount = 0;
				TranObjectLen = 0;

				CurrentPacketIndex = 0;
				CurrentReadFileIndex = 0;
				CurHeadRead = 0;
			}

		}
		
		ByteBuffer nTmpData;
		// Copies leftover bytes (a partial packet or partial header) into a new buffer flipped for
		// reading. The caller puts these ahead of the next received bytes.
		if((RevBuffer.limit() - RevBuffer.position())>0){
			nTmpData=ByteBuffer.allocate(RevBuffer.limit() - RevBuffer.position());
			nTmpData.put(RevBuffer.array(), RevBuffer.position(), RevBuffer.limit() - RevBuffer.position());
			nTmpData.flip();
		}else{
			nTmpData=null;
		}
		return nTmpData;
	}
	
	//传输过来的数据直接从ByteBuffer缓存中读取，而不用再写到磁盘，因此在读文件中（也就是CurHeadRead>=TranObjectLen）的
	//情况下，文件数据是直接取到Ads的Buffer中的
	/**
	 * @param RevBuffer  接收到的Buffer
	 * @param offset     读文件的起始位置
	 * @param length     读取的长度，0表示读到文件结尾
	 * @return 未处理完的剩余字节，没有则为null
	 * @throws UniverseTranException
	 */
	public ByteBuffer SetRevPacketToBuff(ByteBuffer RevBuffer,Integer offset,Integer length)
			throws UniverseTranException {
		byte[] CheckHeadBuffer = new byte[PacketHeader.length()];
		String sHead = "";

		CurTranFinish = false;

		boolean isBreak = false;
		// Framing, ordering and object reassembly match SetRevPacket; only the handling of file
		// bytes differs.
		while ((RevBuffer.limit() - RevBuffer.position()) >= PackHeadLen && !isBreak) {
			if ((RevBuffer.limit() - RevBuffer.position()) >= (PacketLen * 2)) {

			}

			int CurPosition = RevBuffer.position();

			// 每次读到的字节流长度大于数据包头长度
			// 1： 读取数据包头所对应的字节流长度
			RevBuffer.get(CheckHeadBuffer);

			// 2： 判断数据包头是否符合要求
			if (!(new String(CheckHeadBuffer).equals(PacketHeader))) {
				throw new UniverseTranException("");
			}

			long PackLen = RevBuffer.getLong();

			// 3： 读取数据包长度，如果数据长度比当前读到的字节流长则等下次数据读到缓冲区
			if (PackLen > (RevBuffer.limit() - CurPosition)) {

				RevBuffer.position(CurPosition);
				isBreak = true;
				break;
			}

			// 取出： 总数据长度
			TotalTranLen = RevBuffer.getLong();
			// 取出，总包数据
			TotalPacketCount = RevBuffer.getLong();
			// 4：取得当前UniverseTranObj对象的长度
			TranObjectLen = RevBuffer.getLong();
			// 5： 取出当前数据包的ID
			long PackIndex = RevBuffer.getLong();
			// 跳到数据包体的起始位置
			RevBuffer.position(PackHeadLen + CurPosition);

			if (CurrentPacketIndex != PackIndex)
				throw new UniverseTranException("");
			// 第一个包时，按对象长度分配UniverseTranObj的字节数组
			if (0 == CurrentPacketIndex)
				ObjData = new byte[(int) TranObjectLen];
			// 6： 读取数据包体的数据并保存在对应的Object对象值中去
			if (CurHeadRead < TranObjectLen) {
				int TobjectMoveSize = (int) Math.min(TranObjectLen
						- CurHeadRead, PacketDataLen);
				RevBuffer.get(ObjData, (int) CurHeadRead, TobjectMoveSize);
				CurHeadRead += Math.min(TranObjectLen - CurHeadRead,
						PacketDataLen);
				// 7：判断对应的Object对象是否已经读取完成
				if (CurHeadRead >= TranObjectLen) {
					ByteArrayInputStream ByteInput = new ByteArrayInputStream(
							ObjData);
					// 8：定义相应的Object对象
					try {
						ObjectInputStream ois = new TranObjectInputStream(
								new BufferedInputStream(ByteInput));

						// 9：读取Object对象
						TranObject = (IUniverseTranObj) ois.readObject();

						ois.close();

						// 10：只保留Object中的文件名称
						ArrayList TranFileList = TranObject.getTranFileList();
						for (int i = 0; i < TranFileList.size(); i++) {
							String OldFileName = ((TranFile) TranFileList
									.get(i)).getFileName();

							// Only the bare name is kept, since nothing is written to disk. It
							// becomes the Ads name.
							String sTmpFileName = OldFileName
									.substring(OldFileName.lastIndexOf("/") + 1);

							if (null == sTmpFileName)
								throw new UniverseTranException("");

							((TranFile) TranFileList.get(i)).setFileName(sTmpFileName);

						}

						CurrentReadFileIndex = 0;

					} catch (ClassNotFoundException e) {

						throw new UniverseTranException("");
					} catch (IOException e) {

						throw new UniverseTranException("");
					}
				}
			}

			// 11: 如果对应的传输对象已经读取完成，再读取相应的文件流
			if (CurHeadRead >= TranObjectLen) {

				ArrayList TranFileList = TranObject.getTranFileList();
				if (CurrentReadFileIndex < TranFileList.size()) {

					do {
                         if (((RevBuffer.position() - CurPosition) >= PacketLen)
								|| (RevBuffer.position() >= RevBuffer.limit())) {
                         	
							break;
						}
						TranFile mTranFile = (TranFile) TranFileList
								.get(CurrentReadFileIndex);
						// A new Ads starts at a file's first byte. CurReadSize counts every byte
						// of that file consumed so far, whether kept or not.
						if (mAdstmp==null) {
							try {
								CurReadSize = 0;
								mAdstmp=new Ads();
								mAdstmp.name=mTranFile.getFileName();

							} catch (Exception e) {
								throw new UniverseTranException(
										""
												+ ((TranFile) TranFileList
														.get(CurrentReadFileIndex))
														.getFileName());
							}
						}

						try {
							int CurPacketFileData = (int) Math
									.min(
											(Math
													.min(PacketLen
															+ CurPosition,
															RevBuffer.limit()) - RevBuffer
													.position()),
											mTranFile.getFileSize()
													- CurReadSize);
			                /** 文件流中[offset, offset+length)之内的字节保存到Ads的缓冲区 */
		                    long nFrom=Math.max(offset,CurReadSize);
		                    // The kept window is where [offset, end) overlaps this chunk
		                    // [CurReadSize, CurReadSize+chunk); end is the file size when length
		                    // is 0. Example: offset 100, length 50 and a first chunk of 0..460
		                    // give nFrom 100 and nTo 150, so 50 bytes are copied from
		                    // position+100. Later chunks give nTo below nFrom, so nothing is
		                    // copied.
		                    long nTo=Math.min(length==0?mTranFile.getFileSize():offset+length,CurReadSize+CurPacketFileData);
		                    if (mAdstmp.Image==null) {
		                    	// Image is sized for the whole file even when only a window is
		                    	// kept. Kept bytes are appended in order starting at index 0.
		                    	int nAlloSize=(int) mTranFile.getFileSize();
		                    	mAdstmp.Image=ByteBuffer.allocate(nAlloSize);
		                    	if(nTo>nFrom){
		                    		mAdstmp.Image.put(RevBuffer.array(),RevBuffer.position()+(int)(nFrom-CurReadSize),(int)(nTo-nFrom));
								}
					        	
							}else{
								if(nTo>nFrom){
								   mAdstmp.Image.put(RevBuffer.array(),RevBuffer.position()+(int)(nFrom-CurReadSize),(int)(nTo-nFrom));
								}
							}
		                    
					    	// The whole chunk is skipped past even outside the window, so the next
					    	// file or packet lines up.
					    	RevBuffer.position(RevBuffer.position()+ CurPacketFileData);

					    	CurReadSize = CurReadSize + CurPacketFileData;
							
							// 读完整个文件后（指定长度之后的字节也要读完），保存到Ads列表中
						
                            if (length!=0 && (CurReadSize >= mTranFile.getFileSize())) {
    			            	// Both branches close a file the same way once all its bytes are
    			            	// consumed. readlenth is then the full file size, not the window
    			            	// length.
    			            	mAdstmp.totallenth=mTranFile.getFileSize();
    			            	mAdstmp.readlenth=CurReadSize;
    			            	mFileAds.add(mAdstmp);
    			            	mAdstmp=null;
    		                    // 转到下一个文件
    		                    CurrentReadFileIndex++;
								
                            }else if(CurReadSize >=  mTranFile
                                  .getFileSize()) {
                            	mAdstmp.totallenth=mTranFile.getFileSize();
                            	mAdstmp.readlenth=CurReadSize;
                            	mFileAds.add(mAdstmp);
                            	mAdstmp=null;
                            	
			                    // 转到下一个文件
			                    CurrentReadFileIndex++;
							
						     }
						} catch (Exception e) {

							e.printStackTrace();
						}
					} while (CurrentReadFileIndex != TranFileList.size());

				
					if (CurrentReadFileIndex == TranFileList.size())
						CurTranFinish = true;

				} else{
					CurTranFinish = true;
				}
				// 当没有文件需要读取的时候，表示传输已经完成
			}
			CurrentPacketIndex++;

			if (CurTranFinish) {
				TotalTranLen = 0;
				TotalPacketCount = 0;
				TranObjectLen = 0;

				CurrentPacketIndex = 0;
				CurrentReadFileIndex = 0;
				CurHeadRead = 0;
			}

		}
		
		ByteBuffer nTmpData;
		if((RevBuffer.limit() - RevBuffer.position())>0){
			nTmpData=ByteBuffer.allocate(RevBuffer.limit() - RevBuffer.position());
			nTmpData.put(RevBuffer.array(), RevBuffer.position(), RevBuffer.limit() - RevBuffer.position());
			nTmpData.flip();
		}else{
			nTmpData=null;
		}
		return nTmpData;
	}

	/**
	 * Builds the next outgoing packet, or returns null after TotalPacketCount packets. The same
	 * buffer is reused by the next call, and it is returned positioned at its end, not flipped.
	 */
	public ByteBuffer GetTranPacket() throws UniverseTranException {

		if (CurrentPacketIndex < TotalPacketCount) {
			long dwPackLen;
			if (CurrentPacketIndex < (TotalPacketCount - 1)) {
				dwPackLen = PacketLen;
			} else {
				// Only the last packet is short. Example: with 2500 bytes, packet 2 is 64 + (2500
				// - 1920) = 644 bytes.
				dwPackLen = PackHeadLen
					+ (TotalTranLen - CurrentPacketIndex * PacketDataLen);
			}

			// A new buffer is allocated only when the length changes, normally just for the final
			// packet.
			if (dwPackLen != TranBuffer.limit()) {
				TranBuffer = ByteBuffer.allocate((int) dwPackLen);
			} else {
				TranBuffer.clear();
			}

			TranBuffer.put(PacketHeader.getBytes());
			TranBuffer.putLong(dwPackLen);
			TranBuffer.putLong(TotalTranLen);
			TranBuffer.putLong(TotalPacketCount);
			TranBuffer.putLong(ObjData.length);
			TranBuffer.putLong(CurrentPacketIndex);
			// Skips the rest of the 64-byte header so the body starts where the receiver expects
			// it.
			TranBuffer.position(PackHeadLen);

			// Packet i carries object bytes from i*PacketDataLen while any remain. With a 500-byte
			// object only packet 0 has them.
			if (CurrentPacketIndex * PacketDataLen < ObjData.length) {
				TranBuffer.put(ObjData,
					(int) CurrentPacketIndex * PacketDataLen, (int) Math.min(
							ObjData.length - CurrentPacketIndex * PacketDataLen,
							PacketDataLen));
			}

			ArrayList TranFileList = TranObject.getTranFileList();
			if (TranFileList.size() > 0) {

				do {
					// PacketLen marks a full packet. In the shorter last packet the loop ends
					// instead because the final file is used up.
					if (TranBuffer.position() >= PacketLen)
						break;

					if (FileRead == null) {
						try {
							FileRead = new BufferedInputStream(
								new FileInputStream(
										((TranFile) TranFileList
												.get(CurrentReadFileIndex))
												.getFileName()));
							CurReadSize = 0;

						} catch (FileNotFoundException e) {
							throw new UniverseTranException(
								""
								+ ((TranFile) TranFileList
										.get(CurrentReadFileIndex))
										.getFileName());
						}
					}

					int nread = 0;
					try {
						// Reads no more than the file's remainder or the free space in this
						// packet. A short read just leaves room for another pass.
						nread = FileRead.read(TranData, 0, (int) Math
								.min(
									((TranFile) TranFileList
											.get(CurrentReadFileIndex))
											.getFileSize()
											- CurReadSize, PacketLen
											- TranBuffer.position()));
					} catch (IOException e) {
						throw new UniverseTranException(
								""
								+ ((TranFile) TranFileList
										.get(CurrentReadFileIndex))
										.getFileName());
					}

					// A read of zero, or end of stream before the recorded size, is raised naming
					// the file.
					if (nread <= 0) {
						throw new UniverseTranException(
								""
								+ ((TranFile) TranFileList
										.get(CurrentReadFileIndex))
										.getFileName());
					} else {
						TranBuffer.put(TranData, 0, nread);
						CurReadSize += nread;

						// Reaching the size recorded in preparePacketBuilder closes the file and
						// moves on. The next file may start in the same packet.
						if (CurReadSize == ((TranFile) TranFileList
								.get(CurrentReadFileIndex)).getFileSize()) {
							try {
								FileRead.close();
							} catch (IOException e) {
								throw new UniverseTranException(
										""
										+ ((TranFile) TranFileList
												.get(CurrentReadFileIndex))
												.getFileName() + e.getMessage());
							}
							FileRead = null;
							CurrentReadFileIndex++;
						}
					}

				} while (CurrentReadFileIndex < TranFileList.size());
			}

			CurrentPacketIndex++;

			return TranBuffer;
		}
		return null;
	}

	public long getTotalTranLen() {
		return TotalTranLen;
	}

	public void setTotalTranLen(long totalTranLen) {
		TotalTranLen = totalTranLen;
	}

	public long getTotalPacketCount() {
		return TotalPacketCount;
	}

	public void setTotalPacketCount(long totalPacketCount) {
		TotalPacketCount = totalPacketCount;
	}

	public long getCurrentPacketIndex() {
		return CurrentPacketIndex;
	}

	public void setCurrentPacketIndex(long currentPacketIndex) {
		CurrentPacketIndex = currentPacketIndex;
	}

	/**
	 * Hashes the host text, current time and a random long joined into one string. Returns the
	 * digest as upper-case hex, or null if anything throws.
	 */
	private String getRandomGUID(boolean secure) {
		MessageDigest md5 = null;
		StringBuffer sbValueBeforeMD5 = new StringBuffer();
		try {
			md5 = MessageDigest.getInstance("");
			long time = System.currentTimeMillis();
			long rand = 0;
			if (secure) {
				rand = mySecureRand.nextLong();
			} else {
				rand = myRand.nextLong();
			}
			sbValueBeforeMD5.append(s_id).append("").append(
					Long.toString(time)).append("").append(
					Long.toString(rand));
			byte[] array = md5.digest(sbValueBeforeMD5.toString().getBytes());
			StringBuffer sb = new StringBuffer();
			// Each byte becomes two hex digits. The zero pad turns 0x0A into "0a" rather than "a".
			for (int j = 0; j < array.length; ++j) {
				int b = array[j] & 0xFF;
				if (b < 0x10)
					sb.append('0');
				sb.append(Integer.toHexString(b));
			}
			return sb.toString().toUpperCase();
		} catch (NoSuchAlgorithmException e) {

		} catch (Exception e) {

		}
		return null;
	}

	public boolean isCurTranFinish() {
		return CurTranFinish;
	}

	public void setCurTranFinish(boolean curTranFinish) {
		CurTranFinish = curTranFinish;
	}

	public IUniverseTranObj getTranObject() {
		return TranObject;
	}

	/**
	 * Returns the live list, so later receives keep adding to it.
	 */
	public List getTranFileAdsList() {
		return mFileAds;
	}

	public long getCurReadSize() {
		return CurReadSize;
	}

	public long getfiletotallenth() {
		return filetotallenth;
	}

	
}
